/*
 * Shows the txt_my_centers string as a full-width, left-aligned lazy list title styled with
 * titleStyle.
 */
package app.ads.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.viewmodels.titleStyle

@Composable
fun LazyItemScope.CentersTitleItem() {
    // Start, end and top padding come from the margin_left, margin_right and margin_vertical
    // dimension resources, while the bottom gap is a fixed 16dp. In right-to-left layouts start
    // and end swap, but TextAlign.Left keeps the text on the left.
    Text(
        text = stringResource(R.string.txt_my_centers),
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(R.dimen.margin_left),
            end = dimensionResource(R.dimen.margin_right),
            top = dimensionResource(R.dimen.margin_vertical),
            bottom = 16.dp
        ),
        textAlign = TextAlign.Left,
        style = titleStyle()
    )
}
