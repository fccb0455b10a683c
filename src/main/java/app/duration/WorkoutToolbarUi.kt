/*
 * Draws the workout top bar from a WorkoutToolbarConfig: a back button on the left, a centered
 * title, and sync and QR buttons on the right. The three sections split the width by weights of 1,
 * 2 and 1. Each click goes straight to a config callback, and the sync and QR buttons follow the
 * config's enabled flags.
 */
package app.duration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.toolbarTitleStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun drawToolbar(
    config: WorkoutToolbarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    tintSync: Color,
    modifier: Modifier = Modifier
){
    // A null colorComponent falls back to the gray color resource.
    val backgroundColor = config.colorComponent ?: colorResource(id = R.color.gray)

    // The caller's modifier is applied only to the bar, with full width added after it.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
            ) {
                // This Spacer takes a fresh Modifier, so nothing the caller passed applies here.
                Spacer(modifier = Modifier.width(16.dp))
                // This button has no enabled argument, so it stays clickable whatever the config
                // flags hold.
                IconButton(onClick = { config.onClickBack() }) {
                    BackArrowIconContent(config = config)
                }
                // With alpha 0 this icon draws nothing but still takes up its dimension-resource
                // width in the left section.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_back),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.distance_switch_to_header))
                        .alpha(0f),
                    tint = colorResource(id = R.color.gray_tint_icon)
                )
            }

            // A null title shows as an empty string. A long title wraps to two lines and then ends
            // in an ellipsis.
            Text(
                text = config.titleText ?: "",
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = toolbarTitleStyle()
            )

            Row(
                modifier = Modifier.weight(1f),
            ) {
                // When isSyncEnabled is false, the button ignores clicks and onClickSync is not
                // called.
                IconButton(
                    onClick = config.onClickSync,
                    enabled = config.isSyncEnabled
                ) {
                    SyncIconContent(config = config, tintSync = tintSync)
                }
                IconButton(
                    onClick = config.onClickReadQR,
                    enabled = config.isQrEnabled
                ) {
                    QrIconContent(config = config)
                }

                // Matches the 16 dp spacer on the left, so both ends of the bar have the same
                // inset.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
