package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.proyecto.elcomplex.tgcustom.R

// The icons of the workout rows (exercise, block and timer cards).

/** Trailing icon of a row that can't be edited. */
val readOnlyIcon: ImageVector = Icons.Filled.Lock

/** Trailing icon of an exercise being done. */
val progressIcon: ImageVector = Icons.Filled.Refresh

/** Trailing icon of a finished exercise. */
val completeIcon: ImageVector = Icons.Filled.CheckCircle

/** Trailing icon that opens a row's actions. */
val menuIcon: ImageVector = Icons.Filled.MoreVert

/** The actions icon as a painter. */
@Composable
fun menuIcon(): Painter = rememberVectorPainter(Icons.Filled.MoreVert)

/** Shown while a row's change is being saved. */
@Composable
fun loadingIcon(): Painter = rememberVectorPainter(Icons.Filled.Refresh)

/** A selected row's check mark. */
@Composable
fun checkedIcon(): Painter = rememberVectorPainter(Icons.Filled.CheckCircle)

/** An unselected row's empty circle. */
@Composable
fun uncheckedIcon(): Painter = painterResource(R.drawable.ic_circle_unchecked)
