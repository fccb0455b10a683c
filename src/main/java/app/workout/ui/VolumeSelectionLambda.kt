/*
 * Handles a volume-type choice by saving the type into volumeState. It then calls
 * showVolumeValueInput with the type's display value, the exercise id and a SearchTextChange built
 * from the same states.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

internal class VolumeSelectionLambda(
    private val volumeState: MutableState<WorkoutVolumenType>,
    private val enabledState: MutableState<Boolean>,
    private val searchTextState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val initialVolumeType: WorkoutVolumenType,
    private val exerciseKey: String
) : Function2<WorkoutVolumenType, String?, Unit> {
    override fun invoke(type: WorkoutVolumenType, exerciseId: String?) {
        // Written before showVolumeValueInput runs, so volumeState, which SearchTextChange also
        // receives, already holds the chosen type.
        volumeState.value = type
        showVolumeValueInput(
            volumeDisplay(type),
            exerciseId,
            SearchTextChange(
                enabledState,
                searchTextState,
                volumeState,
                loadingState,
                initialVolumeType,
                exerciseKey
            )
        )
    }
}
