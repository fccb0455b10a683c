/*
 * Wraps the arguments for an icon-and-label button into a two-parameter function object that takes
 * a Composer and an Int. Each call forwards the stored values and the Composer to iconLabelButton.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.buttons.iconLabelButton
import kotlin.jvm.internal.Lambda

class HeaderLambda(
    val defaultSize: Int,
    val defaultSize2: Int,
    val mainColor: Long,
    val secondaryColor: Long,
    val modifier: Modifier,
    val painterRes: Painter,
    val str: String,
    val toggleWallet: () -> Unit,
    val isActionActive: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, num: Int) {
        // The or 1 sets the lowest bit of defaultSize before the call, so that bit always reaches
        // iconLabelButton as set.
        iconLabelButton(this.defaultSize or 1, this.defaultSize2, this.mainColor, this.secondaryColor, composer, this.modifier, this.painterRes, this.str, this.toggleWallet, this.isActionActive)
    }
}
