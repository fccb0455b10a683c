/*
 * Shows a full-screen dialog that offers to set up facial recognition and reports the user's
 * choice through one callback as a ConfigAction. showConfigPrompt places the dialog only while
 * showPrompt is true, so it stays on screen until the caller passes false. configScreen builds the
 * content. The close icon and each button get a small wrapper from this package that sends a fixed
 * action: CONFIG_NOW from the primary button, NOT_SHOW_MORE from the link, and CONFIG_MORE_LATER
 * from the close icon, the secondary button and any dismissal.
 */
package app.faceconfig

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.gym.ConfigAction
import app.ui.buttons.LinkButton
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.ui.components.header
import app.ui.components.HeaderDoubleText
import app.ui.components.ToolbarConfig
import app.ui.components.HeaderDoubleTextConfig
import app.ui.theme.bodyTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Función composable que muestra el prompt de configuración.
 */
@Composable
fun showConfigPrompt(
    showPrompt: Boolean,
    onClickAction: (action: ConfigAction) -> Unit,
    color: Color,
    contentColor: Color,

    ) {
    // When showPrompt is false nothing is composed, so an open dialog leaves the screen on the
    // next recomposition.
    if (showPrompt) {
        // Back press and taps outside count as the close icon and report CONFIG_MORE_LATER.
        // Setting usePlatformDefaultWidth to false lets the content span the full window width
        // instead of the platform's dialog width.
        Dialog(
            onDismissRequest = { onClickAction(ConfigAction.CONFIG_MORE_LATER) },
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            configScreen(onClickAction, color, contentColor)
        }
    }
}

/**
 * Lays out the prompt in a Scaffold: a scrolling column with the header, the tinted icon, the
 * explanation and three buttons, and a bottom bar from PreviewSingletons. The color argument tints
 * the icon and the buttons, and contentColor reaches only the primary button.
 */
@Composable
fun configScreen(
    onClickAction: (action: ConfigAction) -> Unit,
    color: Color,
    contentColor: Color,
) {
    // The paddingValues that Scaffold passes in are applied to the scrolling column so its content
    // stays clear of the bottom bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = PreviewSingletons.previewContent,
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState())
            ){
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Keying remember on onClickAction keeps one wrapper instance across
                    // recompositions and builds a new one only when a different callback arrives.
                    // The same pattern is used for every button below.
                    header(
                        ToolbarConfig(
                            isClose = true,
                            onClickClose = remember(onClickAction) { ConfigMoreLaterAction(onClickAction) },
                        )
                    )
                    HeaderDoubleText(
                        headerDobleTextConfig = HeaderDoubleTextConfig(
                            title = stringResource(R.string.txt_say_hello),
                            subtitle = stringResource(R.string.txt_facial_recognition)
                        )
                    )
                }
                // The 37 dp gap separates the header block from the icon.
                Spacer(modifier = Modifier.height(37.dp))

                // With contentDescription set to null, accessibility services treat the icon as
                // decorative.
                Image(
                    painter = painterResource(id = R.drawable.ic_face_recognition),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp).align(Alignment.CenterHorizontally),
                    colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // BlendModeColorFilter is available only from API 29 (Q). SRC_IN paints
                        // color wherever the drawable has alpha, so the icon becomes a single
                        // colour.
                        BlendModeColorFilter(color.toArgb(), BlendMode.SRC_IN).asComposeColorFilter()
                    } else {
                        // Devices below API 29 get the same SRC_IN tint through the older
                        // PorterDuff filter.
                        PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_IN).asComposeColorFilter()
                    }
                )

                Text(
                    text = stringResource(id = R.string.txt_facial_recognition_explain),
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 27.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )

                // The buttons stack top to bottom in their call order, and each one adds 16 dp of
                // top padding.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The primary button is the only button given contentColor, and it is the only
                    // path to CONFIG_NOW.
                    PrimaryButton(
                        text = stringResource(id = R.string.btn_txt_config_now),
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        onClick = remember(onClickAction) { ConfigNowAction(onClickAction) },
                        enabled = true,
                        backgroundColor = color,
                        contentColor = contentColor
                    )
                    // The secondary button reports the same CONFIG_MORE_LATER as the close icon
                    // and dismissal, but through its own wrapper class.
                    SecondaryButton(
                        text = stringResource(R.string.btn_txt_config_more_later),
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        onClick = remember(onClickAction) { ConfigMoreLaterSecondaryAction(onClickAction) },
                        enabled = true,
                        color = color
                    )
                    // The link button sends NOT_SHOW_MORE. What that action does is left to the
                    // caller's handler.
                    LinkButton(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        text = stringResource(R.string.btn_txt_not_show_more),
                        onClick = remember(onClickAction) { NotShowMoreAction(onClickAction) },
                        enabled = true,
                        color = color
                    )
                }
            }

        }
    )
}
