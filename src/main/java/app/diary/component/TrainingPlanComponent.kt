/*
 * Drives the training-plan diary card through a loading, empty or filled state. submit stores the
 * binding and sets the secondary card's title, so it must run before refresh. refresh resets the
 * card to loading, subscribes the observer to resumeState and launches the data request. The
 * observer hides the action layout and shows the footer for a null value or the secondary card
 * otherwise.
 */
package app.diary.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.diary.DiaryComponentCallback
import app.diary.legacy.WorkoutResumeViewModel
import app.diary.legacy.requestTrainingPlanData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentTrainingPlanBinding
import kotlinx.coroutines.launch

class TrainingPlanComponent(
    private val lifecycle: LifecycleOwner,
    @JvmField val navController: NavController,
    private val trainingPlanViewModel: WorkoutResumeViewModel
) : DiaryComponentCallback {

    lateinit var binding: ComponentTrainingPlanBinding
    /**
     * Only null versus non-null matters here; the value's contents are never read.
     */
    private val trainingPlanObserver = Observer<Any?> { trainingPlanData ->
        binding.actionLayout.visibility = View.GONE
        if (trainingPlanData == null) {
            binding.footerView.card.visibility = View.VISIBLE
        } else {
            binding.secondaryView.cardView.visibility = View.VISIBLE
        }
    }

    override fun getDiaryComponent() = DiaryComponentEnum.TRAINING

    override fun refresh() {
        binding.actionLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the card's space in the layout while loading, unlike GONE.
        binding.secondaryView.cardView.visibility = View.INVISIBLE
        binding.footerView.card.visibility = View.GONE
        trainingPlanViewModel.run {
            // The extra launch happens only while resumeState holds no value; the launch below
            // runs on every refresh.
            if (resumeState.value == null) viewModelScope.launch { requestTrainingPlanData() }
            resumeState.observe(lifecycle, trainingPlanObserver)
            viewModelScope.launch { requestTrainingPlanData() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(viewBinding: T) {
        this.binding = viewBinding as ComponentTrainingPlanBinding
        binding.secondaryView.run{
            titleText.text = binding.root.context.getString(R.string.txt_completed)
        }
    }

}
