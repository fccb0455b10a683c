/*
 * Callback that turns a tapped bank exercise into navigation: each call pushes
 * AddOrReplaceExerciseDetails, built from that exercise, onto the held controller's back stack.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

class ExerciseBankItemNavigator(
    private val navController: NavHostController,
) : (ExerciseBankItem) -> Unit {
    override fun invoke(exercise: ExerciseBankItem) {
        navController.navigate(
            ExerciseRouteDefinitions.AddOrReplaceExerciseDetails.buildRoute(exercise),
        )
    }
}
