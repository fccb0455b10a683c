package app.duration

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.proyecto.elcomplex.tgcustom.R

// The icons of the workout toolbar (drawToolbar).

/** The left icon: a back arrow, or a cross when the toolbar closes the screen (isBack false). */
@Composable
fun BackArrowIconContent(config: WorkoutToolbarConfig) {
    val tint = config.colorComponent ?: colorResource(R.color.gray_tint_icon)
    if (config.isBack) {
        Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null, tint = tint)
    } else {
        Icon(Icons.Filled.Close, contentDescription = null, tint = tint)
    }
}

/** The sync icon, in tintSync while syncing is possible, grey otherwise. */
@Composable
fun SyncIconContent(config: WorkoutToolbarConfig, tintSync: Color) {
    Icon(
        Icons.Filled.Refresh,
        contentDescription = null,
        tint = if (config.isSyncEnabled) tintSync else colorResource(R.color.gray_edit_parameters_active)
    )
}

/** The QR reader icon, in the toolbar's colour while reading is possible, grey otherwise. */
@Composable
fun QrIconContent(config: WorkoutToolbarConfig) {
    Icon(
        painterResource(R.drawable.ic_qr_reader),
        contentDescription = null,
        tint = if (config.isQrEnabled) config.colorComponent ?: colorResource(R.color.gray_tint_icon)
        else colorResource(R.color.gray_edit_parameters_active)
    )
}
