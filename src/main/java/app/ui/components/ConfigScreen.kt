/*
 * Lays out three fixed-width info boxes in one 96 dp high row, taking the left, centre and right
 * box data from a ConfigThreeBoxData. Each box is drawn by the private ConfigBox as a rounded grey
 * column of head, title and footer text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.theme.smallTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun ConfigScreen(
    modifier: Modifier = Modifier,
    configData: ConfigThreeBoxData
) {
    // SpaceBetween pushes the outer boxes to the row's edges and splits the leftover width evenly.
    // For example, a 331 dp row minus three 97 dp boxes (291 dp) leaves two gaps of 20 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ConfigBox(
            box = configData.leftBox,
        )
        ConfigBox(
            box = configData.centerBox,
        )
        ConfigBox(
            box = configData.rightBox,
        )
    }
}

@Composable
private fun ConfigBox(
    box: ConfigBoxData
) {
    // The clip comes before the background, so the grey fill is drawn with the rounded 4 dp
    // corners. fillMaxHeight takes the row's 96 dp.
    Column(
        modifier = Modifier
            .width(97.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = R.color.gray_edit_parameters_normal)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the head and footer texts get padding, 8 dp from the top and bottom edges. The
        // title sits directly between them.
        Text(text = box.headText, modifier = Modifier.padding(top = 8.dp), style = smallTextStyle())
        Text(text = box.titleText, style = titleTextStyle())
        Text(text = box.footerText, modifier = Modifier.padding(bottom = 8.dp), style = smallTextStyle())
    }
}
