package app.workout.ui2

/** Action that does nothing. */
object NoOpAction : () -> Unit {
	/**
	 * Shared stateless singleton, safe to pass wherever a callback is required but nothing should
	 * happen.
	 */
	override fun invoke() { /* no-op */ }
}
