/*
 * Draws the shared divider with the separator_card colour and a fixed 1dp thickness. The caller's
 * modifier controls only its size and placement.
 */
package app.ui.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/** The 1dp line between rows and sections. */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = colorResource(R.color.separator_card), thickness = 1.dp)
}
