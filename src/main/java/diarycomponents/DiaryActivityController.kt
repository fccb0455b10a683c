package diarycomponents

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.CallbackDispatcher
import app.diary.DiaryComponentCallback
import app.diary.legacy.LegacyYourDiaryViewModel
import app.diary.legacy.requestYourDiaryData
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentDiaryActivityBinding
import diary.DiaryActivityAdapter
import helpers.getCurrentDateString
import kotlinx.coroutines.launch

/**
 * The legacy diary's activities card (written from its reader, app.callbacks2.CallbackDispatcher 8, which
 * fills it when the member's diary arrives): booked classes in one list, the other entries (services,
 * tasks, calls) in another, a reserve button for members who may book, and an empty diary's picture.
 */
class DiaryActivityController(
    val lifecycleOwner: LifecycleOwner,
    val navController: NavController,
    val appSettings: SettingsRepository,
    val myDiaryViewModel: LegacyYourDiaryViewModel
) : DiaryComponentCallback {

    lateinit var binding: ComponentDiaryActivityBinding

    /** The member's diary, handed to CallbackDispatcher 8 (which removes this observer once it has it). */
    val diaryActivityObserver = CallbackDispatcher(8, this)

    /** The reserve button: the timetable, only while the diary is the current screen. */
    val reserveActivityListener = View.OnClickListener {
        if (navController.currentBackStackEntry?.destination?.id == R.id.main_diary) {
            navController.navigate(R.id.nav_to_timetable_booking, null)
        }
    }

    /** Booked classes in the activities' list, every other entry in the appointments' list. */
    fun setDiaryAdapterWithData(data: DiaryActivityData) {
        val activities = DiaryActivityData()
        val appointments = DiaryActivityData()
        data.forEach { item ->
            if (item.action == DiaryActivityActions.ACTIVITY.id) activities.add(item) else appointments.add(item)
        }
        showList(binding.rvActivities, activities)
        showList(binding.rvAppointments, appointments)
    }

    private fun showList(recycler: androidx.recyclerview.widget.RecyclerView, data: DiaryActivityData) {
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = DiaryActivityAdapter(
            diaryActivity = data,
            navController = navController,
            timeZoneData = appSettings.getCenterSettings(),
            currentDate = getCurrentDateString(appSettings.getCenterSettings().timeZoneByIana)
        )
        recycler.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getDiaryComponent() = DiaryComponentEnum.DIARY

    /** The member's diary asked for; CallbackDispatcher 8 fills the card with it. */
    override fun refresh() {
        myDiaryViewModel.diaryDataLiveData.observe(lifecycleOwner, diaryActivityObserver)
        myDiaryViewModel.viewModelScope.launch { myDiaryViewModel.requestYourDiaryData() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(value: T) {
        binding = value as ComponentDiaryActivityBinding
    }
}
