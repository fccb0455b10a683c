package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

/**
 * Lambda de selección de intensidad. Notifica al callback con el tipo
 * seleccionado y la etiqueta textual correspondiente.
 *
 * @property value Etiqueta textual de la opción seleccionada.
 * @property onSelected Callback que recibe el tipo de intensidad y su etiqueta.
 */
class IntensitySelectedHandler(
  private val value: String,
  private val onSelected: (WorkoutIntensityType, String) -> Unit
) : Function1<WorkoutIntensityType, Unit> {
  /**
   * Passes the chosen type along with the captured label text.
   */
  override fun invoke(type: WorkoutIntensityType) {
    onSelected(type, value)
  }
}
