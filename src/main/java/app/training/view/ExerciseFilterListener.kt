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

    /** The calendar register list's row of the centre's sport [id] was tapped (AddOrReplaceAdapter); the lists that open a sport override it. */
    fun sportSelected(id: Int) {}

    /** The calendar register list's row of the centre's class [id] was tapped (AddOrReplaceAdapter); the lists that open a class override it. */
    fun activitySelected(id: Int) {}

    /** The list header's filter button was tapped (AddOrReplaceAdapter's toolbar); the screens with a filter override it. */
    fun onClickFilterButton() {}
}
