/*
 * Incoming video call card with the caller's round photo, name, a status line and a video icon,
 * above Skip and Accept buttons. Each button reports idRoom to its own listener through a
 * CancelCallback or AcceptCallback object. Those callback objects are cached with remember.
 */
package app.ui.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.ui.components.ClickableCard
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R

/**
 * ClickableCard is given no onClick here. Taps are handled by the two buttons.
 */
@Composable
fun VideoCallIncoming(
    name:String,
    url:String,
    idRoom:String,
    textColor: Color,
    acceptListener: (String) -> Unit,
    cancelListener: (String) -> Unit
){
    ClickableCard {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 42.dp, bottom = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // clip comes before size and background, so the gray backdrop behind the photo is
                // cut to the same 60dp circle as the image itself.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(url).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clip(CircleShape)
                        .size(60.dp)
                        .background(colorResource(id = R.color.gray)),
                    contentScale = ContentScale.Crop
                )
                // The fixed-width image and its padding are measured first. Of the row width left
                // over, weights 3 and 0.7 give this text column 3/3.7 (about 81%) and the icon's
                // slot 0.7/3.7 (about 19%).
                Column(modifier = Modifier.padding(horizontal = 16.dp).weight(3f, fill = true)) {
                    Text(text = name, modifier = Modifier.fillMaxWidth(), maxLines = 2, style = titleTextStyle())
                    Text(text = stringResource(id = R.string.txt_videocall_incoming), modifier = Modifier.fillMaxWidth(), style = subtitleTextStyle())
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_videochat),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).weight(0.7f, fill = true),
                    tint = colorResource(id = R.color.status_green)
                )
            }
            // Skip and Accept split this row 2:3, so Skip's slot is 40% of the width and Accept's
            // is 60%. Padding is applied inside each slot.
            Row(modifier = Modifier.padding(top = 32.dp)) {
                ActionButton(
                    text = stringResource(id = R.string.btn_txt_skip_videocall),
                    color = colorResource(id = R.color.text_red),
                    textColor = textColor,
                    modifier = Modifier.weight(2f, fill = true).padding(start = 16.dp, end = 8.dp),
                    onClick = remember(cancelListener, idRoom) { CancelCallback(idRoom,cancelListener) }
                )
                ActionButton(
                    text = stringResource(id = R.string.btn_txt_accept),
                    color = colorResource(id = R.color.status_green),
                    textColor = textColor,
                    modifier = Modifier.weight(3f, fill = true).padding(start = 8.dp, end = 16.dp),
                    onClick = remember(acceptListener, idRoom) { AcceptCallback(idRoom,acceptListener) }
                )
            }
        }
    }
}
