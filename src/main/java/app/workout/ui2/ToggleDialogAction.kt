package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout
import app.workout.ui2.options.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Alterna el cuadro de opciones: si no hay ningún elemento seleccionado, muestra las opciones
 * en estado de carga y expande la hoja inferior; si lo hay, lo deselecciona.
 */
@OptIn(ExperimentalMaterialApi::class)
private class ToggleDialogAction(
    private val scope: CoroutineScope,
    private val selectedState: MutableState<ActionsInWorkout?>,
    private val loadingState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    /**
     * Same behavior as ToggleSelectionAction, written as a when expression over the selected
     * value.
     */
    override fun invoke() {
        /** Verifica si el elemento seleccionado existe */
        when (selectedState.value) {
            null -> {
                // Si el elemento seleccionado no existe, inicia la carga
                loadingState.value = ElementsToSheetModalOptions.Loading
                // The sheet expands after loading has been assigned, so its first content is the
                // loading state; cancelling scope stops the animation.
                scope.launch {
                    expandSheet(sheetState)
                }
            }
            else -> {
                // Caso en el que el elemento seleccionado existe
                selectedState.value = null
            }
        }
    }
}
