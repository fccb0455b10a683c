package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon at the top of an item's options sheet. */
val optionsHeaderIcon: ImageVector = Icons.Filled.MoreVert
