/*
 * Composable lambda wrapper that, when invoked with a composer, renders an icon-and-text button
 * through BindingAdapters.IconTextButton using its stored arguments.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import buttons.BindingAdapters

class ExpandableCardLambda(
    val changed: Int,
    val flags: Int,
    val textColor: Long,
    val iconColor: Long,
    val modifier: Modifier,
    val icon: Painter,
    val textStyle: TextStyle,
    val title: String,
    val onClick: () -> Unit,
    val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changedArg: Int) {
        // The stored changed flags are ORed with 1 before the call. The changedArg passed to
        // invoke is not used.
        BindingAdapters.IconTextButton(
            changed or 1,
            flags,
            textColor,
            iconColor,
            composer,
            modifier,
            icon,
            textStyle,
            title,
            onClick,
            enabled
        )
    }
}
