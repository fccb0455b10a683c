package app.workout.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.TextField
import app.ui.support.checkInputValue

/**
 * A series value's field (volume, intensity or effort): keyboardConfig is its (maximum length,
 * keyboard); each change goes through checkInputValue, so text past the maximum is refused and
 * onValueChange gets (valid, text).
 */
@Composable
fun loadValueTextField(
    value: String?,
    label: Int,
    showError: Boolean,
    keyboardConfig: Pair<Int, KeyboardType>,
    onValueChange: (Pair<Boolean, String>) -> Unit
) {
    TextField(
        modifier = Modifier,
        text = value ?: "",
        isError = showError,
        onValueChange = { checkInputValue(keyboardConfig, it, onValueChange) },
        label = { Text(stringResource(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardConfig.second)
    )
}
