/*
 * Diary card for today's diet. refresh shows the action layout with the body card invisible,
 * subscribes dietObserver to the view model's dietToday LiveData and launches requestDietToday in
 * the view model scope. When the data arrives, the observer picks a layout from codeError: 0 shows
 * the calories body, and 6004 or any other code shows the footer card with the request-diet texts
 * and image. submit stores the binding and sets the body labels. It must run before refresh and
 * before any observer callback, since binding is lateinit.
 */
package app.diary.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.diary.DiaryComponentCallback
import app.repository.SettingsRepository
import app.ui.binding2.ComponentDietTodayBinding
import androidx.navigation.NavController
import app.viewmodels.DietTodayViewModel
import app.viewmodels.requestDietToday
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.bumptech.glide.Glide
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import kotlinx.coroutines.launch

class DietComponent(
    private val lifecycle: LifecycleOwner,
    @JvmField val owner: NavController?,
    @JvmField val viewModel: DietTodayViewModel,
    @JvmField val settingsRepository: SettingsRepository,
) : DiaryComponentCallback {

    lateinit var binding: ComponentDietTodayBinding

    /**
     * Both branches hide the action layout, body card and title, and show the footer with the same
     * subtitle and image. Only the footer title differs: txt_request_my_diet when the flag is
     * false, txt_start_a_diet when it is true.
     */
    fun renderDietState(hasAssignedDiet: Boolean) {
        val URL = R.drawable.basic_diet_6005

        if (!hasAssignedDiet) {
            binding.actionLayout.visibility = View.GONE
            binding.bodyView.card.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.footerView.title.text = binding.root.context.getString(R.string.txt_request_my_diet)
            binding.footerView.subtitle.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
            Glide.with(binding.footerView.image).load(URL).into(binding.footerView.image)
            binding.footerView.card.visibility = View.VISIBLE
        } else {
            binding.actionLayout.visibility = View.GONE
            binding.bodyView.card.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.footerView.title.text = binding.root.context.getString(R.string.txt_start_a_diet)
            binding.footerView.subtitle.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
            Glide.with(binding.footerView.image).load(URL).into(binding.footerView.image)
            binding.footerView.card.visibility = View.VISIBLE
        }
    }

    /**
     * A null value changes nothing, so the layout left by refresh stays: action layout visible,
     * body card invisible, footer gone.
     */
    val dietObserver = Observer { dietOfTheDay: DietTodayData? ->
        dietOfTheDay?.let {
            // Code 0 shows the action layout and body card, hides the footer and title, and sets
            // the body labels again.
            if (it.codeError == 0)  {
                binding.actionLayout.visibility = View.VISIBLE
                binding.bodyView.card.visibility = View.VISIBLE
                binding.footerView.card.visibility = View.GONE
                binding.bodyView.label.text = binding.root.context.getString(R.string.txt_consumed_calories)
                binding.bodyView.showDishes.text = binding.root.context.getString(R.string.txt_show_dishes)
                binding.titleText.visibility = View.GONE
            } else if(it.codeError == 6004){
                binding.actionLayout.visibility = View.GONE

                binding.bodyView.card.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.titleText.text = binding.root.context.getString(R.string.txt_my_food)
                binding.footerView.title.text = binding.root.context.getString(R.string.txt_request_my_diet)
                binding.footerView.subtitle.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
                Glide.with(binding.footerView.image).load(R.drawable.basic_diet_6005).into(binding.footerView.image)
                binding.footerView.card.visibility = View.VISIBLE
            } else {
                binding.actionLayout.visibility = View.GONE

                binding.bodyView.card.visibility = View.GONE
                binding.footerView.card.visibility = View.VISIBLE
                binding.titleText.text = binding.root.context.getString(R.string.txt_my_food)
                binding.footerView.title.text = binding.root.context.getString(R.string.txt_request_my_diet)
                binding.footerView.subtitle.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
                Glide.with(binding.footerView.image).load(R.drawable.basic_diet_6005).into(binding.footerView.image)
            }
        }

    }

    override fun getDiaryComponent() = DiaryComponentEnum.DIET

    override fun <T : Any?> submit(view: T) {
        this.binding = view as ComponentDietTodayBinding
        this.binding.bodyView.label.text = binding.root.context.getString(R.string.txt_consumed_calories)
        binding.bodyView.showDishes.text = binding.root.context.getString(R.string.txt_show_dishes)
    }

    override fun refresh() {
        binding.actionLayout.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the body card's space in the layout while the request is
        // pending.
        binding.bodyView.card.visibility = View.INVISIBLE
        binding.footerView.card.visibility = View.GONE

        // The same owner and observer pair is ignored by LiveData on later refreshes, so the
        // callback is registered once.
        viewModel.dietToday.observe(lifecycle, dietObserver)
        // Every refresh starts a new request, and its result reaches the UI only through
        // dietObserver.
        viewModel.viewModelScope.launch { viewModel.requestDietToday() }

    }
}
