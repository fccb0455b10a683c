package app.ui.support

import androidx.compose.ui.text.input.KeyboardType

/**
 * The workout editors' value check. config is the field's (maximum length, keyboard): a value
 * longer than the maximum is refused (onResult is not called, so the field keeps its text);
 * otherwise onResult gets (valid, value). Valid: digits only for a number keyboard, a number with
 * one "." or "," for a decimal one, any non-blank text for a text keyboard; blank is never valid.
 */
fun checkInputValue(config: Pair<Int, KeyboardType>, value: String?, onResult: (Pair<Boolean, String>) -> Unit) {
    val text = value ?: ""
    if (text.length > config.first) return
    val valid = when (config.second) {
        KeyboardType.Number -> text.matches(Regex("\\d+"))
        KeyboardType.Decimal -> text.matches(Regex("\\d+([.,]\\d+)?"))
        else -> text.isNotBlank()
    }
    onResult(Pair(valid, text))
}
