package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.components.BackIconContent
import app.ui.components.ClickForwarder
import app.ui.components.ToolbarConfig
import app.ui.theme.toolbarTitleStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * A list's header with the back arrow (written from app.workout.ui2.workoutListHeader, its caller):
 * the arrow (BackIconContent, hidden when not isBack) runs onClickBack, then the title; raised by
 * [elevation] dp.
 */
@Composable
fun header(toolbarConfig: ToolbarConfig, elevation: Int) {
    TopAppBar(
        backgroundColor = toolbarConfig.colorComponent ?: colorResource(R.color.gray),
        elevation = elevation.dp,
    ) {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = ClickForwarder(toolbarConfig), enabled = toolbarConfig.isBack) {
                BackIconContent(toolbarConfig)
            }
            Text(text = toolbarConfig.titleText ?: "", style = toolbarTitleStyle())
        }
    }
}
