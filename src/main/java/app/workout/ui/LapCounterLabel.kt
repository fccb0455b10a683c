package app.workout.ui

import app.ui.cards.TitledActionCard
import androidx.compose.runtime.Composer

/**
 * Etiqueta de conteo de vueltas que muestra el texto "+ N".
 *
 * @property containerColor Color de fondo de la etiqueta.
 * @property contentColor Color del texto.
 */
class LapCounterLabel(
  private val containerColor: Long,
  private val contentColor: Long,
  private val index: Int
) : Function3<Int, Composer?, Int, Unit> {
  override fun invoke(
    lap: Int, composer: Composer?, changed: Int
  ) {
    // When the caller gives no change info for lap, it is compared here: 4 means changed and 2
    // means unchanged.
    val changed1 = if ((changed and 0xe) == 0) {
      changed or (if (composer!!.changed(lap)) 4 else 2)
    } else {
      changed
    }
    // Skips only when lap is known to be unchanged and the composer allows skipping.
    if ((changed1 and 0x5b) == 18 && composer!!.skipping) {
      composer.skipToGroupEnd()
    } else {
      TitledActionCard(
        title = "+ $lap",
        trailingIcon = true,
        elevation = false,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = EmptyAction
      )
    }
  }
}
