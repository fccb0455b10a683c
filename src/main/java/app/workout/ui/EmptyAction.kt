package app.workout.ui

/**
 * Callback vacío usado como `onClick` de [LapCounterLabel].
 */
object EmptyAction : Function0<Unit> {
  /**
   * Does nothing; the card needs an onClick, but tapping the label has no effect.
   */
  override fun invoke() {
  }
}
