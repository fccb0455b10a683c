package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Lambda de cambio de texto. Actualiza el estado mutable del campo de búsqueda.
 *
 * @property textState Estado mutable del texto de búsqueda.
 */
class TextChangeHandler(
  private val textState: MutableState<String>
) : Function1<String, Unit> {
  /**
   * Replaces the whole search text with each change; there is no trimming or filtering.
   */
  override fun invoke(text: String) {
    textState.value = text
  }
}
