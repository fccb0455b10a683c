package toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.proyecto.elcomplex.tgcustom.R

/**
 * A workout list's title bar (written from WorkoutListItemContent's call): its title, back, and the edit and add
 * actions, each shown only when its flag is on; title and icons in [tint].
 */
data class ActionsTitleConfig(
    val title: String,
    val onBackClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onAddClick: () -> Unit,
    val showEdit: Boolean,
    val showAdd: Boolean,
    val tint: Color
)

/** Draws [config] on [backgroundColor]. */
@Composable
fun ActionsTitle(config: ActionsTitleConfig, backgroundColor: Color) {
    TopAppBar(
        backgroundColor = backgroundColor,
        title = { Text(text = config.title, color = config.tint) },
        navigationIcon = {
            IconButton(onClick = config.onBackClick) {
                Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null, tint = config.tint)
            }
        },
        actions = {
            if (config.showEdit) {
                IconButton(onClick = config.onEditClick) {
                    Icon(painterResource(R.drawable.ic_edit), contentDescription = null, tint = config.tint)
                }
            }
            if (config.showAdd) {
                IconButton(onClick = config.onAddClick) {
                    Icon(painterResource(R.drawable.ic_add), contentDescription = null, tint = config.tint)
                }
            }
        }
    )
}
