package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A card, tapped with onClick (ProfessionalCard's), or with no action of its own (the incoming call's
 * card: its buttons act). Missing from this package; written from its callers, on the kit's app.ui.cards.ClickableCard.
 */
@Composable
fun ClickableCard(onClick: () -> Unit = {}, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    app.ui.cards.ClickableCard(modifier = modifier, onClick = onClick, content = content)
}
