/*
 * Shows one configuration entry as a full-width row on a rounded gray background, with an icon on
 * the left and a title above a subtitle. The icon resource, title and subtitle all come from
 * configData. The caller's modifier is applied to the outer row first, and the full-width, clip
 * and background modifiers follow it.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun ConfigSection(
    modifier: Modifier = Modifier, configData: ConfigItemInfoAppFit
) {

    // Clip comes before background so the gray fill is cut to the 4dp rounded corners. If the
    // order were reversed, the fill would keep square corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.gray_edit_parameters_normal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's width is fixed at 32dp after 24dp of start padding, so the text column starts
        // at the same offset in every row.
        Icon(
            painter = painterResource(id = configData.icon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 24.dp)
                .width(32.dp)
        )
        // The paddings are chained: 16dp goes on the top and bottom first, then 24dp start and
        // 16dp end are added inside that.
        Column(modifier = Modifier.padding(vertical = 16.dp).padding(start = 24.dp, end = 16.dp)) {
            Text(
                text = configData.title,
                modifier = Modifier.fillMaxWidth(),
                style = titleTextStyle()
            )
            Text(
                text = configData.subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = bodyTextStyle()
            )
        }
    }
}
