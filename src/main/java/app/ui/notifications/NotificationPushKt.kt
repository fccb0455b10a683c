/*
 * Shows a push notification's message in a modal dialog, and composes nothing unless show is true
 * and config is non-null. The dialog stacks three full-width rows on a white background: a header
 * whose toolbar has a close button, a fixed title and subtitle from string resources, and the
 * centred message. Back press, a tap outside and the toolbar's close button all call onClickClose
 * with the same config.idPush. The dialog never hides itself, so it stays until the caller
 * recomposes with show false or config null.
 */
package app.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.HeaderDoubleText
import app.ui.components.HeaderDoubleTextConfig
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.theme.bodyTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig

@Composable
fun NotificationPushContent(
	show: Boolean,
	config: NotificationPushConfig?,
	onClickClose: (idPush: Int?) -> Unit
) {
	if (show && config != null) {
		// Back press and outside taps reach onDismissRequest, so they report the same idPush as
		// the toolbar button below.
		Dialog(
			onDismissRequest = { onClickClose(config.idPush) },
			properties = DialogProperties(
				dismissOnBackPress = true,
				dismissOnClickOutside = true,
				usePlatformDefaultWidth = true
			)
		) {
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(Color.White)
			) {
				Row(modifier = Modifier.fillMaxWidth()) {
					// The close callback is passed on to the header's toolbar config, so tapping
					// close also ends in onClickClose.
					header(
						toolbarConfig = ToolbarConfig(
							isClose = true,
							onClickClose = { onClickClose(config.idPush) }
						)
					)
				}
				Row(modifier = Modifier.fillMaxWidth()) {
					HeaderDoubleText(
						HeaderDoubleTextConfig(
							title = stringResource(R.string.txt_sight_exclamation),
							subtitle = stringResource(R.string.txt_this_may_interest_you),
						)
					)
				}
				Row(modifier = Modifier.fillMaxWidth()) {
					// A null message renders as empty text, so the title rows still show with an
					// empty body.
					Text(
						text = config.message ?: "",
						modifier = Modifier
							.padding(
								horizontal = 16.dp,
								vertical = dimensionResource(id = R.dimen.distance_header_info_layout)
							)
							.fillMaxWidth(),
						textAlign = TextAlign.Center,
						style = bodyTextStyle()
					)
				}
			}
		}
	}
}
