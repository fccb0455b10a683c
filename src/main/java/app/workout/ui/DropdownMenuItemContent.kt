package app.workout.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

/**
 * Lambda que renderiza el texto de una opción dentro de un DropdownMenuItem.
 *
 * @property label Texto que muestra la opción.
 */
class DropdownMenuItemContent(
  private val label: String,
  private val changed: Int
) : Function3<RowScope, Composer?, Int, Unit> {
  /**
   * Renders only the label; the owning item handles selection.
   */
  override fun invoke(
    scope: RowScope, composer: Composer?, changed: Int
  ) {
    // Skips when Compose reports unchanged parameters and the composer can skip; otherwise the
    // label is recomposed.
    if ((changed and 0x51) == 16 && composer!!.skipping) {
      composer.skipToGroupEnd()
    } else {
      Text(label)
    }
  }
}
