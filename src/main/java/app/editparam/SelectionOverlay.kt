package app.editparam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R

/** Greys a row out and takes its clicks while visible (a row that can't be selected). */
@Composable
fun SelectionOverlay(modifier: Modifier, visible: Boolean) {
    if (visible) {
        Box(
            modifier
                .alpha(0.6f)
                .background(colorResource(R.color.white))
                .clickable(enabled = true, onClick = {})
        )
    }
}
