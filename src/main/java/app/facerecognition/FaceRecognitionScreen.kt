/*
 * Shows the registered face photo for facial recognition, with a title marked by a green check, an
 * explanation and a button to redo the registration. Everything is read from the view model's
 * settings repository: the primary color tints the photo ring and the button, and the settings
 * supply the photo URL. When that URL is null, the screen opens face configuration by itself and
 * shows a placeholder image in the meantime. Back navigation and the registration flow go through
 * the two callbacks, so the caller owns all navigation.
 */
package app.facerecognition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.components.PrimaryButton
import app.ui.components.CircleOutline
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import app.facerecognition2.SettingsViewModel
import com.proyecto.elcomplex.tgcustom.R

/**
 * Holds no state of its own apart from the scroll position, so the settings are read again on each
 * recomposition.
 */
@Composable
fun faceRecognitionScreen(
    onBackPressed: () -> Unit,
    onNavConfigFace: () -> Unit,
    faceRecognitionViewModel: SettingsViewModel
) {
    // Read once per composition so that the photo ring and the reset button share the same accent
    // color.
    val accentColor = faceRecognitionViewModel.settingsRepository.colors.primary

    // The content lambda receives the padding reserved by the top bar, and applying it first keeps
    // the column from drawing under the header.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val config = ToolbarConfig(
                titleText = stringResource(id = R.string.txt_id_facial),
                isBack = true,
                onClickBack = onBackPressed,
                colorComponent = colorResource(id = R.color.white)
            )
            header(config)
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and the check icon sit side by side, 8 dp apart. Because the icon has
                // no content description, accessibility services treat it as decorative.
                Row {
                    Text(
                        text = stringResource(id = R.string.txt_facial_registry),
                        fontWeight = FontWeight.Bold,
                        style = titleTextStyle()
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_circle_green),
                        contentDescription = null,
                        tint = colorResource(id = R.color.status_green)
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                // The 227 dp circle holds the photo inset by 10 dp on each side, which gives a 207
                // dp circle and leaves a 10 dp band for the outline.
                Box(modifier = Modifier.size(227.dp).clip(CircleShape)) {
                    // Coil accepts either the URL string or a drawable resource id as request
                    // data. The effect inside the fallback is keyed on Unit, so it runs once while
                    // that branch stays composed, and recompositions do not repeat the navigation.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(faceRecognitionViewModel.settingsRepository.getSettings().urlFacialRecognition ?: run {
                                // No registered face yet: open the face configuration and show a placeholder
                                LaunchedEffect(Unit) { onNavConfigFace() }
                                // This is the last expression of run, so the resource id becomes
                                // the image data whenever the URL is null.
                                R.drawable.nofoto
                            })
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(10.dp).clip(CircleShape)
                    )
                    // It is declared after the image, so the Box draws it on top of the photo,
                    // inside the band left by the padding.
                    CircleOutline(color = accentColor)
                }

                Spacer(modifier = Modifier.height(32.dp))

                // Full width with 32 dp of side padding, so the explanation wraps within the
                // screen margins.
                Text(
                    text = stringResource(id = R.string.txt_reset_facial_registry),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                    style = bodyTextStyle()
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Uses the same callback as the automatic redirect, so resetting leads into the
                // face configuration flow.
                PrimaryButton(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    buttonText = stringResource(id = R.string.btn_txt_reset_facial_registry),
                    currentColor = accentColor,
                    contentColor = colorResource(id = R.color.white),
                    onClickButton = onNavConfigFace
                )
            }
        }
    )
}
