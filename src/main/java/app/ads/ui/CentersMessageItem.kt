/*
 * Shows the txt_my_centers_message string as a full-width, left-aligned body-text item inside a
 * lazy list.
 */
package app.ads.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.ui.theme.bodyTextStyle

@Composable
fun LazyItemScope.CentersMessageItem() {
    // Only 16dp horizontal padding is applied, so vertical spacing comes from neighbouring items;
    // TextAlign.Left stays left even in right-to-left layouts, unlike TextAlign.Start.
    Text(
        text = stringResource(R.string.txt_my_centers_message),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        textAlign = TextAlign.Left,
        style = bodyTextStyle()
    )
}
