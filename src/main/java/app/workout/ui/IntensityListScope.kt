package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lambda de configuración del [LazyListScope] para las opciones de intensidad.
 *
 * @property options Lista de etiquetas disponibles.
 * @property onSelected Callback que recibe el [WorkoutIntensityType] seleccionado.
 * @property textState Estado mutable del campo de texto.
 * @property expandedState Estado mutable que indica si el menú está expandido.
 */
class IntensityListScope(
  private val options: List<String>,
  private val onSelected: (WorkoutIntensityType) -> Unit,
  private val textState: MutableState<String>,
  private val expandedState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
  /**
   * The same list is passed as both items and options, so the shown label and the index used by
   * getType always come from one source.
   */
  override fun invoke(scope: LazyListScope) {
    scope.items(
      count = options.size,
      contentType = IndexedItemMapper2(options, NullMapper),
      itemContent = IntensityOptionsContent(
        options,
        onSelected, options, textState, expandedState
      )
    )
  }
}
