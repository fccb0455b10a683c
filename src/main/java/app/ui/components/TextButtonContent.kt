/*
 * Holds a button label's text and colour and draws it as the button's row content, with the shared
 * button text style.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.ui.theme.buttonTextStyle
import com.proyecto.elcomplex.tgcustom.R

class TextButtonContent(private val enabled: Boolean, private val text: String, private val styleFlags: Int, private val color: Color ){
    @Composable
    operator fun invoke (scope: RowScope) {
        val style = buttonTextStyle()
        // When enabled is false, the given colour is replaced by the block_band resource colour.
        val value = if (enabled == true) color else colorResource(R.color.block_band)
        Text(text, color = value, style = style)
    }

}
