/*
 * Callback that emits the visibility flag and mode fixed at construction, whatever mode it
 * receives.
 */
package app.workout.ui2

class VisibilityEmitter(
	private val onVisibilityChange: (Pair<Boolean, TimerMode>) -> Unit,
	private val isVisible: Boolean,
	private val mode: TimerMode
) : (TimerMode) -> Unit {
	override fun invoke(it: TimerMode) {
		onVisibilityChange(Pair(isVisible, mode))
	}
}
