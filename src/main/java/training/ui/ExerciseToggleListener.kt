/*
 * When invoked, adds or removes one ExercisesObjectiveFilterItem in the owner's exercisesSelected
 * list, then calls the owner's delegate.onDismiss().
 */
package training.ui

import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem

internal class ExerciseToggleListener(
    private val owner: ActivityAndSportViewHolder,
    private val exercise: ExercisesObjectiveFilterItem
) : (Boolean) -> Unit {
    /**
     * The isChecked argument is ignored; the owner's switch state decides between add and remove.
     */
    override fun invoke(isChecked: Boolean) {
        if (owner.binding.compactSwitch.isChecked) {
            owner.elementsSelected.exercisesSelected.add(exercise)
        } else {
            owner.elementsSelected.exercisesSelected.remove(exercise)
        }
        owner.delegate.onDismiss()
    }
}
