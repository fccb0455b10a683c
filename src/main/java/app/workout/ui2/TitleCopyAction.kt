/*
 * Reports the view model's exercise as text plus its title; the title must be non-null, or this
 * throws.
 */
package app.workout.ui2

import app.workout.coroutines.DetailExerciseEditableViewModel

class TitleCopyAction(
	private val onTitleCopied: (String, String) -> Unit,
	private val viewModel: DetailExerciseEditableViewModel
) : () -> Unit {
	override fun invoke() {
		onTitleCopied(viewModel.exercise.toString(), viewModel.exercise.title!!)
	}
}
