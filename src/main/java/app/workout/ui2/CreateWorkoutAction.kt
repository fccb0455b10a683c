/*
 * Click handler that starts SearchWorkoutIntegration2 for the given view model with the CREATED
 * origin, without blocking the caller.
 */
package app.workout.ui2

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.SearchWorkoutIntegration2
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlinx.coroutines.launch

class CreateWorkoutAction(
    private val viewModel: CreateNewWorkoutViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val origin = WorkoutMobileOrigin.CREATED
        // viewModelScope ties the launched work to the view model, so it is cancelled once that
        // view model is cleared.
        viewModel.viewModelScope.launch {
            SearchWorkoutIntegration2(viewModel, origin)
        }
    }
}
