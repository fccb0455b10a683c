package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lambda que renderiza cada opción de intensidad en el menú desplegable.
 *
 * @property items Lista de etiquetas.
 * @property onSelected Callback invocado al seleccionar una intensidad.
 * @property options Lista completa de opciones (usada para calcular el índice).
 * @property textState Estado mutable del campo de texto.
 * @property expandedState Estado mutable que indica si el menú está expandido.
 */
class IntensityOptionsContent(
  private val items: List<String>,
  private val onSelected: (WorkoutIntensityType) -> Unit,
  private val options: List<String>,
  private val textState: MutableState<String>,
  private val expandedState: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
  /**
   * Renders the option at index; items and options are the same list when built by
   * IntensityListScope.
   */
  override fun invoke(
    item: LazyItemScope,
    index: Int,
    composer: Composer?,
    changed: Int
  ) {
    var changed1 = changed
    // Missing change info for item and index is filled in by asking the composer: 4 or 32 mean
    // changed, 2 or 16 mean unchanged.
    if ((changed and 0xe) == 0) {
      changed1 = (if (composer!!.changed(item)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
      changed1 = changed1 or (if (composer!!.changed(index)) 32 else 16)
    }
    // The whole item is skipped only when both parameters are unchanged and skipping is allowed.
    if ((changed1 and 0x2db) == 146 && composer!!.skipping) {
      composer.skipToGroupEnd()
    } else {
      val label = items[index]
      // Change info is rebuilt for the label before deciding whether the inner item content can
      // also be skipped.
      var changed2 = changed1 and 0xe
      if ((changed2 and 0x70) == 0) {
        changed2 = changed2 or (if (composer!!.changed(label)) 32 else 16)
      }
      if ((changed2 and 0x2d1) == 144 && composer!!.skipping) {
        composer.skipToGroupEnd()
      } else {
        // A new SelectIntensityAction is built on every composition; it captures this label.
        DropdownMenuItem(
          onClick = SelectIntensityAction(
            label, onSelected, options, textState, expandedState
          ),
          content = DropdownMenuItemContent(label, changed2)
        )
      }
    }
  }
}
