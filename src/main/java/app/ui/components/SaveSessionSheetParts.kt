/*
 * Header reads its title, back flag, back action and background colour from a ToolbarConfig.
 * PrimaryButton maps its named arguments onto ColoredButton's positional order. This file's
 * TextButton has the same name as Material's, so the call inside it spells out the full package.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.theme.actionTextStyle
import app.ui.theme.toolbarTitleStyle
import com.proyecto.elcomplex.tgcustom.R

// Written from SaveSessionSheetContent, their caller: the header with a back arrow (isBack) that
// runs onClickBack, the primary button that can be disabled, and the plain text button.

@Composable
fun Header(toolbar: ToolbarConfig) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = toolbar.colorComponent ?: colorResource(R.color.gray),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (toolbar.isBack) {
                IconButton(onClick = toolbar.onClickBack) {
                    Icon(painter = painterResource(R.drawable.ic_arrow_left_back), contentDescription = null)
                }
            }
            // A null title is drawn as empty text, so the bar keeps its layout.
            Text(text = toolbar.titleText ?: "", style = toolbarTitleStyle())
        }
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
) = ColoredButton(modifier, text, backgroundColor, contentColor, enabled, onClick)

@Composable
fun TextButton(text: String, onClick: () -> Unit, color: Color) {
    // The fully qualified name reaches Material's TextButton; an unqualified call here would
    // resolve to this function itself.
    androidx.compose.material.TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text, style = actionTextStyle().copy(color = color))
    }
}
