/*
 * Wraps a Material Card with 8dp rounded corners, a configurable elevation and an optional border,
 * and makes the whole card tappable through a clickable modifier. ClickableCard forwards to
 * BaseCard without an enabled flag, so its cards stay tappable.
 */
package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's card: rounded, raised, and tappable while enabled. */
@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    elevation: Dp = 2.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // The clickable is appended to the caller's modifier; with enabled false the card is still
    // drawn but taps never reach onClick.
    Card(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        border = border,
        elevation = elevation,
        content = content
    )
}

/**
 * Takes no enabled parameter, so BaseCard's default of true always applies.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    BaseCard(modifier = modifier, onClick = onClick, elevation = elevation, border = border, content = content)
}
