/*
 * Click handler that, when invoked, passes the STRENGTH category to its callback.
 */
package app.workout.ui2

import app.gym.SportType as ExerciseCategory

private class StrengthSelectAction(
    private val onStrengthSelected: (ExerciseCategory) -> Unit
): () -> Unit {
    override fun invoke() =
        onStrengthSelected(ExerciseCategory.STRENGTH)
}
