/*
 * Shows a level result dialog that back press cannot close, whose colors follow the result type
 * and whose texts and actions come from an ErrorScreenState. Nothing is rendered unless isVisible
 * is true. When shown, it stacks a toolbar header, a title and subtitle block, the body, an
 * optional detail line, up to three optional buttons and a closing label. statusColor maps each
 * result type to one color resource, used for the header, the title block and every button.
 */
package levelresult

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.colorResource
import app.ui.components.ColoredButton
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.components.TrainingGymLabel
import app.ui.theme.bodyTextStyle
import app.ui.theme.detailTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen

/**
 * Holds no visibility state of its own: the caller shows and hides it through isVisible, and every
 * click goes to a callback in dialogScreenConfig.
 */
@Composable
fun LevelResultDialog (
    isVisible: Boolean,
    dialogScreenConfig: ErrorScreenState,
    type: LevelResultScreen,
) {
    if(isVisible) {
        // Outside taps reach an empty onDismissRequest and back press is disabled, so the dialog
        // stays until the caller sets isVisible to false, for example from a close or button
        // callback.
        Dialog(onDismissRequest = { }, properties = DialogProperties(dismissOnBackPress = false)) {
            Column(
                Modifier
                    .wrapContentHeight()
                    .background(color = Color.White)
            ) {
                // The header gets a resolved Color for its background but a resource id for its
                // icons, whereas HeaderDoubleText below takes both colors as resource ids.
                header(
                    toolbarConfig = ToolbarConfig(
                        isBack = dialogScreenConfig.isBack,
                        onClickBack = dialogScreenConfig.onClickBack,
                        isClose = dialogScreenConfig.isClose,
                        onClickClose = dialogScreenConfig.onClickClose,
                        colorComponent = colorResource(statusColor(type)),
                        colorIcons = R.color.white
                    )
                )
                HeaderDoubleText(
                    HeaderDoubleTextConfig(
                        color = statusColor(type),
                        textColor = R.color.white,
                        title = dialogScreenConfig.title,
                        subtitle = dialogScreenConfig.subtitle
                    )
                )
                Text(
                    text = dialogScreenConfig.body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
                // Detail is optional: when it is null, neither its text nor its padding is added,
                // so the spacer follows the body directly.
                dialogScreenConfig.detail?.let { detail ->
                    Text(
                        text = detail,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                        textAlign = TextAlign.Center,
                        style = detailTextStyle()
                    )
                }
                // A weighted spacer with fill true absorbs any extra vertical space the column
                // gets, which keeps the buttons and label together at the bottom.
                Spacer(modifier = Modifier.weight(1f, true))
                // Each button appears only when its text is non-null, so zero to three can show;
                // all share the status color, and only this first one uses 32dp top padding
                // instead of 16dp.
                dialogScreenConfig.primaryText?.let { primaryText ->
                    ColoredButton(
                        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp).fillMaxWidth(),
                        text = primaryText,
                        containerColor = colorResource(statusColor(type)),
                        contentColor = colorResource(R.color.white),
                        enabled = true,
                        onClick = dialogScreenConfig.onPrimary)
                }
                dialogScreenConfig.secondaryText?.let { secondaryText ->
                    ColoredButton(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                        text = secondaryText,
                        containerColor = colorResource(statusColor(type)),
                        contentColor = colorResource(R.color.white),
                        enabled = true,
                        onClick = dialogScreenConfig.onSecondary)
                }
                dialogScreenConfig.tertiaryText?.let { tertiaryText ->
                    ColoredButton(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                        text = tertiaryText,
                        containerColor = colorResource(statusColor(type)),
                        contentColor = colorResource(R.color.white),
                        enabled = true,
                        onClick = dialogScreenConfig.onTertiary)
                }
                // Always shown last, whichever buttons are present.
                TrainingGymLabel(modifier = Modifier.padding(top = 34.dp))
            }
        }
    }
}

/**
 * Because the when is used as a value, it must cover every LevelResultScreen case, so a new case
 * will not compile until it is given a color here.
 */
@ColorRes
fun statusColor(screen: LevelResultScreen) =
    when(screen) {
        LevelResultScreen.SUCCESS ->  R.color.status_green
        LevelResultScreen.WARNING ->  R.color.status_yellow
        LevelResultScreen.ERROR ->  R.color.text_red
    }
