package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout
import app.workout.ui2.options.ElementsToSheetModalOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Alterna la selección: si hay un elemento seleccionado, lo deselecciona; si no, muestra
 * las opciones en estado de carga y expande la hoja inferior.
 */
@OptIn(ExperimentalMaterialApi::class)
private class ToggleSelectionAction(
    private val scope: CoroutineScope,
    private val selectedState: MutableState<ActionsInWorkout?>,
    private val loadingState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    /**
     * A tap either clears the selection or opens the sheet, never both, so closing a selected item
     * takes one tap and reopening takes another.
     */
    override fun invoke() {
        /** Verifica si el elemento seleccionado existe */
        if (selectedState.value != null) {
            // Caso en el que el elemento seleccionado existe
            selectedState.value = null
        } else {
            // Si el elemento seleccionado no existe, inicia la carga
            loadingState.value = ElementsToSheetModalOptions.Loading
            // Loading is set before the sheet starts expanding, so the sheet opens already showing
            // the loading state. The animation runs in scope and stops if that scope is cancelled.
            scope.launch {
                expandSheet(sheetState)
            }
        }
    }
}
