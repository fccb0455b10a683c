package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State

/**
 * A card that takes a click and a long click. enabled switches both off; cardEnabled switches the
 * card's click handling off altogether. The elevation follows elevationState when given (animated
 * by the caller), else elevation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    cardEnabled: Boolean = true,
    elevation: Dp = 2.dp,
    elevationState: State<Dp>? = null,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.combinedClickable(
            enabled = enabled && cardEnabled,
            onLongClick = onLongClick,
            onClick = onClick
        ),
        elevation = elevationState?.value ?: elevation,
        content = content
    )
}
