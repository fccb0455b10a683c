/*
 * Draws a clickable row holding a padded icon followed by a label that fills the remaining width.
 * The isEnabled flag controls three things together: whether taps reach onClick, which tint colour
 * the icon uses and which label style applies. With the default isEnabled = true, the row is
 * clickable and uses the enabled colour and style.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.theme.disabledLabelStyle
import app.ui.theme.enabledLabelStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun iconButton(
  painter: Painter,
  text: String,
  isEnabled: Boolean = true,
  onClick: () -> Unit,
) {
  // When isEnabled is false, clickable ignores taps, so onClick never runs while the row looks
  // disabled.
  Row(
    modifier =
      Modifier.clickable(enabled = isEnabled) { onClick() },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 16dp padding is applied before the 24dp size, giving a 56dp square touch area around the
    // icon.
    Icon(
      painter = painter,
      contentDescription = null,
      modifier =
        Modifier
          .padding(16.dp)
          .size(24.dp),
      tint = colorResource(if (isEnabled) R.color.gray_tint_icon else R.color.lightGrayButton),
    )
    // The end padding keeps the text 16dp from the right edge, matching the icon's padding on the
    // left.
    Text(
      text = text,
      modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
      style = if (isEnabled) enabledLabelStyle() else disabledLabelStyle(),
    )
  }
}
