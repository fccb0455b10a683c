package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import androidx.compose.runtime.MutableState

/**
 * Callback que actualiza el estado interno al seleccionar una intensidad y notifica
 * al observador con el tipo correspondiente a la opción seleccionada.
 *
 * @property text Texto de la opción seleccionada.
 * @property onSelected Función que recibe el [WorkoutIntensityType] elegido.
 * @property options Lista completa de opciones (usada para calcular el índice).
 * @property textState Estado mutable del campo de texto.
 * @property expandedState Estado mutable que indica si el menú está expandido.
 */
class SelectIntensityAction(
  private val text: String,
  private val onSelected: (WorkoutIntensityType) -> Unit,
  private val options: List<String>,
  private val textState: MutableState<String>,
  private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
  /**
   * The text is written and the menu collapsed before the observer runs, so the observer already
   * sees the final field state.
   */
  override fun invoke() {
    textState.value = text
    expandedState.value = false
    // The index is the first match in options, so duplicate labels resolve to the earliest one,
    // and a label not in the list gives -1.
    val intensity = options.indexOf(text)
    onSelected(WorkoutIntensityType.getType(intensity))
  }
}
