package app.duration

import androidx.compose.runtime.MutableState

// Toggles the dialog when editing is allowed, otherwise reports the attempt to edit.
class ToggleAction(
    val editable: Boolean,
    val onValueChange: (Boolean) -> Unit,
    val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When not editable, onValueChange always gets true and the dialog state is left
        // unchanged.
        if (editable) state.value = !state.value else onValueChange(!editable)
    }
}
