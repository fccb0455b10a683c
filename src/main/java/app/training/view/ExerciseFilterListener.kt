package app.training.view

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/**
 * Callbacks from the exercise filter UI; position and currentIndex identify which series field was
 * edited.
 */
interface ExerciseFilterListener {
    fun onSeriesEdited(position: Int, currentIndex: Int, fieldValue: String)

    fun onSportSelected(sport: Sport)

    fun onObjectiveFilterSelected(objective: ExercisesObjectiveFilterItem)

    fun onFilterCleared()

    fun onDismiss()

    fun onActivitySelected(activity: Activity)
}
