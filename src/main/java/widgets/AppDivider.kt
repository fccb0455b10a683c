package widgets

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.elcomplex.tgcustom.R

/** A full-width light gray line under a toolbar. */
@Composable
fun AppDivider() {
    Divider(color = colorResource(R.color.gray))
}
