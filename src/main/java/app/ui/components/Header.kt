/*
 * Renders a full-width top app bar from a ToolbarConfig, placing a close button and title at the
 * start and an action area at the end. The config supplies the colour, icons, title, enabled flag
 * and click callbacks. The bar stores no state and reads each value again on every recomposition.
 * Its inner content uses fresh modifiers rather than the caller's modifier.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.headerGap
import app.ui.theme.toolbarTitleStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun header(
  toolbarConfig: ToolbarConfig,
  elevation: Dp = AppBarDefaults.TopAppBarElevation,
  modifier: Modifier = Modifier,
) {
  // A null colorComponent falls back to the gray colour resource, so the bar always has a
  // background colour.
  val headerColor = toolbarConfig.colorComponent ?: colorResource(R.color.gray)

  TopAppBar(
    modifier = modifier.fillMaxWidth(),
    backgroundColor = headerColor,
    elevation = elevation,
  ) {
    // SpaceBetween pushes the two inner rows to opposite edges of the bar, so the title group
    // stays left and the action group stays right.
    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Row {
        // This spacer uses a fresh modifier, so the caller's modifier applies only to the app bar.
        Spacer(modifier = Modifier.size(16.dp))
        // The callback is looked up on the config when the click happens, so each tap runs
        // whatever onClickClose the current config holds.
        IconButton(onClick = { toolbarConfig.onClickClose() }) {
          Icon(painter = painterResource(toolbarConfig.closeIcon), contentDescription = null)
        }
        headerGap()
        // A null titleText becomes an empty string, so the Text is always laid out and the row
        // structure does not change.
        Text(
          text = toolbarConfig.titleText ?: "",
          textAlign = TextAlign.Center,
          style = toolbarTitleStyle(),
        )
      }
      Row {
        // A custom right-hand content replaces the default action button
        toolbarConfig.iconRight?.invoke()
          ?: IconButton(
            onClick = { toolbarConfig.onClickAction() },
            enabled = toolbarConfig.isActionEnabled,
          ) {
            // This default button is used only when iconRight is null, and isActionEnabled decides
            // whether onClickAction can fire.
            Icon(painter = painterResource(toolbarConfig.actionIcon), contentDescription = null)
          }
        // This trailing 16dp spacer matches the leading spacer, so both edge icons sit the same
        // distance from the bar's sides.
        Spacer(modifier = Modifier.size(16.dp))
      }
    }
  }
}
