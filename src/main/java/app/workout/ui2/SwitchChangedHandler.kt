/*
 * Takes a switch's Boolean and launches a coroutine in the view model's scope that calls
 * setFavoriteWorkout with it.
 */
package app.workout.ui2

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.SeeWorkoutViewModel
import kotlinx.coroutines.launch

class SwitchChangedHandler(private val viewModel: SeeWorkoutViewModel) : Function1<Boolean, Unit> {
    override fun invoke(isFavorite: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.setFavoriteWorkout(isFavorite)
        }
    }
}
