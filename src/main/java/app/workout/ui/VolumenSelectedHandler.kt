package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * Lambda de selección de volumen. Notifica al callback con el tipo
 * seleccionado y la etiqueta textual correspondiente.
 *
 * @property label Etiqueta textual de la opción seleccionada.
 * @property onSelected Callback que recibe el tipo de volumen y su etiqueta.
 */
class VolumenSelectedHandler(
  private val label: String,
  private val onSelected: (WorkoutVolumenType, String) -> Unit
) : Function1<WorkoutVolumenType, Unit> {
  /**
   * Passes the chosen type together with the captured label, so the receiver gets both without a
   * lookup.
   */
  override fun invoke(type: WorkoutVolumenType) {
    onSelected(type, label)
  }
}
