package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Lambda que establece el estado de visibilidad del diálogo a `true`.
 *
 * @property dialogVisible Estado mutable de visibilidad del diálogo.
 */
class ShowDialogAction(
  private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
  /**
   * Sets visibility to true and behaves the same as OpenDialogAction.
   */
  override fun invoke() {
    dialogVisible.value = true
  }
}
