package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Callback que abre el diálogo.
 *
 * @property dialogVisible Estado mutable de visibilidad del diálogo.
 */
class OpenDialogAction(
  private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
  /**
   * Only sets visibility to true; closing the dialog is left to whoever holds the same state.
   */
  override fun invoke() {
    dialogVisible.value = true
  }
}
