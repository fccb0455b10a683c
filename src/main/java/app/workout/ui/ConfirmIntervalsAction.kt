package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Callback que confirma los intervalos editados, reconstruye un [EditIntervalsResult]
 * con los valores actuales de los estados mutables y lo entrega al observador externo.
 *
 * @property onConfirm Función de retorno que recibe el resultado de la edición.
 * @property executeTimeState Estado mutable del tiempo de ejecución.
 * @property restTimeState Estado mutable del tiempo de descanso.
 * @property repetitionsState Estado mutable de las repeticiones (texto parseado a entero).
 */
class ConfirmIntervalsAction(
  private val onConfirm: (EditIntervalsResult) -> Unit,
  private val executeTimeState: MutableState<Int>,
  private val restTimeState: MutableState<Int>,
  private val repetitionsState: MutableState<String>
) : Function0<Unit> {
  /**
   * Values are read from the states only when confirmed, so edits made after this call are not
   * included.
   */
  override fun invoke() {
    // repetitions uses String.toInt, which throws NumberFormatException if the text is empty or
    // not numeric.
    val result = EditIntervalsResult(
      executeTime = executeTimeState.readSuperSerieTime(),
      restTime = restTimeState.readRestTime(),
      repetitions = repetitionsState.value.toInt()
    )
    onConfirm(result)
  }
}
