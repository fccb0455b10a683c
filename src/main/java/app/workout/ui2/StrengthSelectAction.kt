package app.workout.ui2

import app.workout.model.ExerciseCategory

private class StrengthSelectAction(
    private val onStrengthSelected: (ExerciseCategory) -> Unit
): () -> Unit {
    /**
     * Always reports STRENGTH, whatever was tapped.
     */
    override fun invoke() =
        onStrengthSelected(ExerciseCategory.STRENGTH)
}
