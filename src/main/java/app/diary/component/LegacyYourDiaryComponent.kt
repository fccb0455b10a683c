/*
 * Shows the diary's activity list in a horizontally scrolling RecyclerView that fills once the
 * view model delivers data. submit must run before the other calls because it stores the binding
 * they all use. It also sets the card's starting look: header, list and footer are hidden, and the
 * loading layout is shown for one booking type. refresh subscribes diaryObserver to the view
 * model's LiveData and starts the request in viewModelScope. Each emitted DiaryActivityData
 * reaches showActivities, which hides the loading layout and footer and puts a new adapter on the
 * list.
 */
package app.diary.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.DiaryComponentCallback
import app.diary.legacy.LegacyYourDiaryViewModel
import app.diary.legacy.requestYourDiaryData
import androidx.navigation.NavController
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.elbemex.BookingType
import com.zalnerix.diary.databinding.ComponentYourDiaryBinding
import diary.DiaryActivityAdapter
import helpers.getCurrentDateString
import kotlinx.coroutines.launch

class LegacyYourDiaryComponent(
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val navController: NavController,
    private val settingsRepository: SettingsRepository,
    private val legacyYourDiaryViewModel: LegacyYourDiaryViewModel
) : DiaryComponentCallback {

    /**
     * Assigned only in submit, so calling showActivities or the observer before submit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComponentYourDiaryBinding
    private val activityClickListener = View.OnClickListener { }
    /**
     * Passes every emitted value straight to showActivities.
     */
    private val diaryObserver = Observer<DiaryActivityData> { vm ->
        showActivities(vm)
    }

    /**
     * Also runs once per LiveData emission, so each update builds a new adapter and layout manager
     * rather than updating the old ones.
     */
    fun showActivities(vm: DiaryActivityData) {
        binding.run {
            contentLayout.visibility = View.GONE
            footerView.card.visibility = View.GONE
            // Clearing the root listener stops taps on the whole card once the list is showing.
            root.setOnClickListener(null)
            recycler.setHasFixedSize(true)
            recycler.layoutManager =
                LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            // The current date is formatted in the center's IANA time zone, so the adapter
            // compares activities against the center's local day, not the device's.
            recycler.adapter = DiaryActivityAdapter(
                diaryActivity = vm,
                navController = navController,
                timeZoneData = settingsRepository.getCenterSettings(),
                currentDate = getCurrentDateString(settingsRepository.getCenterSettings().timeZoneByIana)
            )
            recycler.visibility = View.VISIBLE
        }
    }

    override fun getDiaryComponent() = DiaryComponentEnum.DIARY


    /**
     * The observer is tied to lifecycleOwner, so results are delivered only while that owner is at
     * least started.
     */
    override fun refresh() {
        legacyYourDiaryViewModel.run {
            diaryActivityLiveData.observe(lifecycleOwner, diaryObserver)
            viewModelScope.launch { requestYourDiaryData() }
        }
    }

    /**
     * The cast is to a concrete binding class, so passing a binding of another type fails here
     * with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(viewBinding: T) {
        binding = viewBinding as ComponentYourDiaryBinding
        binding.run {
            headerView.root.visibility = View.GONE
            // The loading layout is shown only when the center's booking type matches the
            // ZALNERIX id; otherwise it keeps its previous visibility.
            if (settingsRepository.permissions.centerSetting.bookingType == BookingType.ZALNERIX.id) {
                contentLayout.visibility = View.VISIBLE
            }
            recycler.visibility = View.GONE
            footerView.card.visibility = View.GONE
        }
    }

}
