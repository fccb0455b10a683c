/*
 * Shows a centered, full-width box whose bottom padding comes from a dimension resource, and
 * places the zalnerix image in it when a string resource allows. The box is always laid out, so
 * its padding stays even when the image is hidden.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

@Composable
fun TrainingGymLabel(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxWidth().padding(
            bottom = dimensionResource(
                com.proyecto.elcomplex.tgcustom.R.dimen.distance_label_zalnerix
            )
        ),
        contentAlignment = Alignment.Center
    ) {
        // The logo is only shown when the app_zalnerix resource reads "true"
        if (java.lang.Boolean.parseBoolean(
                context.getString(
                    com.proyecto.elcomplex.tgcustom.R.string.app_zalnerix
                )
            )
        ) {
            Image(
                painter = painterResource(
                    com.proyecto.elcomplex.tgcustom.R.drawable.zalnerix
                ), contentDescription = null
            )
        }
    }
}
