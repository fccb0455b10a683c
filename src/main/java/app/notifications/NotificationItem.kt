/*
 * Renders one notification as a full-width clickable row inside a ConstraintLayout: a status icon
 * at the top-end, the message at the start, a "read" label at the bottom-end, and a gray divider.
 * The icon comes from the notification's isRead flag. The caller's readColor only tints the label.
 * A tap anywhere on the row calls onClickNotification.
 */
package app.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.notifications.PushNotification

@Composable
fun NotificationItem(
    notificationHistory: PushNotification,
    readColor: Color,
    onClickNotification: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp)
            .clickable(onClick = onClickNotification)
    ) {
        // Only three children get references; the Divider below has none, so it is not linked to
        // any other child.
        val (icRead, txtMessage, txtRead) = createRefs()

        val icChecked = painterResource(id = R.drawable.ic_check_circle_green)
        // Unread notifications show the badge circle; read ones show the green check painter
        // loaded just above.
        Image(
            painter = if (!notificationHistory.isRead) painterResource(
                id = R.drawable.ic_circle_badge
            ) else icChecked,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp, end = 24.dp)
                .size(17.dp)
                .constrainAs(icRead) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )
        Text(
            text = notificationHistory.message,
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 41.dp, bottom = 16.dp)
                .constrainAs(txtMessage) {
                    // Linked to both the parent top and the read label's top, the message is
                    // centered in that span, and maxLines = 4 caps its height.
                    bottom.linkTo(txtRead.top)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            maxLines = 4,
            style = styleTextLabelRegular()
        )
        // The label always shows the same string resource; only its color changes, through
        // readColor.
        Text(
            text = stringResource(id = R.string.txt_read_notification),
            modifier = Modifier
                .padding(end = 32.dp, bottom = 24.dp)
                .constrainAs(txtRead) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            color = readColor,
            style = styleTextReadLabel()
        )
        Divider(
            color = colorResource(id = R.color.gray),
            thickness = 2.dp
        )
    }
}
