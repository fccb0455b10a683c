package app.ui.components

import app.ui.theme.labelTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Composable content showing the first value of the pair
fun PairTextLambda(pair: Pair<String, Boolean>): @Composable () -> Unit = {
    Text(
        text = pair.first,
        style = labelTextStyle(),
    )
}
