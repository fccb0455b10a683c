/*
 * Draws a row of five star icons and reports which one is touched. Each star gets a remembered
 * touch handler that calls onClickStar with its own number on press. The tint compares that number
 * with rating, so the caller holds the value and the stars are redrawn from it.
 */
package rating.dialog

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StarRating(
  modifier: Modifier = Modifier,
  rating: Int,
  color: Color,
  onClickStar: (Int) -> Unit,
) {
  val pressed: MutableState<Boolean> = remember { mutableStateOf(false) }
  Row(
    modifier = Modifier.fillMaxWidth().height(90.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Stars are numbered 1 to 5; with rating 3, stars 1 to 3 take color and 4 and 5 are light
    // gray, while rating 0 leaves all gray.
    for (i in 1..5) {
      // A per-iteration copy of the number, captured by the handler and used as its remember key.
      val star = i
      val painter = painterResource(R.drawable.ic_star)
      val starModifier = modifier.size(54.dp).padding(start = 8.dp, end = 8.dp)
      // The star is selected on touch-down; the pressed flag follows the touch until it is released.
      val onTouch: (MotionEvent) -> Boolean = remember(pressed, onClickStar, star) {
        { event ->
          when (event.action) {
            MotionEvent.ACTION_DOWN -> {
              pressed.value = true
              onClickStar(star)
            }
            MotionEvent.ACTION_UP -> pressed.value = false
          }
          // Returning true for every event claims the gesture, so this star keeps receiving its
          // later events such as the release.
          true
        }
      }
      Icon(
        painter = painter,
        contentDescription = "star",
        modifier = starModifier.pointerInteropFilter(onTouchEvent = onTouch),
        tint = if (i <= rating) color else Color.LightGray,
      )
    }
  }
}
