/*
 * Builds the booking-workout screen by passing the activity's view model and a new nav controller
 * to BookingWorkoutNavGraph, and maps each navigation callback onto the activity. Some callbacks
 * are delegated to small handler objects. The inline ones build an Intent, or hand data straight
 * to a launcher, and start another screen through one of the activity's result launchers. Before
 * launching, the exercise-detail and clone-load callbacks store the current selection on the
 * activity, so that the selection is still there when the launched screen's result comes back.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.BookingWorkoutNavGraph
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem

internal class BookingWorkoutContentComposable(
    private val activity: BookingWorkoutActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // rememberNavController keeps one controller across recompositions, so the graph's back
        // stack is not rebuilt when this function redraws.
        val navController = rememberNavController()
        BookingWorkoutNavGraph(
            bookingWorkoutViewModel = activity.viewModel,
            navController = navController,
            closeActivity = FinishBookingAction(activity),
            onClickReadQR = StartBarcodeScanAction(activity),
            openAddOrReplaceExercise = ReplaceExerciseHandler(activity),
            openAddOrReplaceExerciseInSuperSet = SuperSerieSelectedHandler(activity),
            openShowExercise = { exercise, superSerieSelected ->
                with(activity) {
                    // The exercise itself travels in the intent under EXERCISE_SELECTED_KEY, but
                    // the super-serie it belongs to is only kept on the activity.
                    val myIntent = Intent(activity, DetailExerciseEditableActivity::class.java)
                    myIntent.putExtra("EXERCISE_SELECTED_KEY", exercise)
                    // This is written before the launch, so the activity already holds it when
                    // exerciseEditLauncher delivers its result.
                    selectedSuperSerie = superSerieSelected
                    exerciseEditLauncher.launch(myIntent)
                }
            },
            openReorderWorkout = {
                val intent = Intent(activity, ReorderableWorkoutActivity::class.java)
                intent.putExtra("WORKOUT_SCREEN", it)
                activity.reorderWorkoutLauncher.launch(intent)
            },
            openReorderSuperSerie = { superSerie ->
                val intent = Intent(activity, ReorderableSuperSerieActivity::class.java)
                intent.putExtra("SUPER_SERIE_ORDERED", superSerie)
                activity.reorderSuperSerieLauncher.launch(intent)
            },
            onCloneLoad = { cloneData, selectedSuperSerie ->
                with(activity) {
                    // This throws if the first element of the pair is not a
                    // WorkoutBlockDetail; the converted item is kept for the launcher's result.
                    selectedExercise = cloneData.first.toWorkoutExerciseItem()
                    // Both selections are set before launch, since the result handler reads them
                    // when the clone-loads screen returns.
                    this.selectedSuperSerie = selectedSuperSerie
                    // cloneData is passed as the launcher's input as is, so the launcher's
                    // contract decides how the pair reaches the clone-loads screen.
                    cloneLoadsLauncher.launch(cloneData)
                }
            },
        )
    }
}
