/*
 * Draws a vertical value wheel that holds no value of its own: it only reports moves through
 * onValueChange, so the caller must pass the new value back before the display changes. The drag
 * distance builds up in local state and is cleared when a drag stops.
 */
package melrotec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * MelroTec over a list: the value between two dividers, its neighbours above and below. Dragging
 * by one row height, or tapping a neighbour, moves to the previous or next value; the ends of the
 * list stop it.
 */
@Composable
fun MelroTec(
    modifier: Modifier = Modifier,
    formatter: (Int) -> String = { it.toString() },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Color = LocalContentColor.current,
    list: List<Int>,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // indexOf gives -1 when value is not in list; the centre then still shows value, the upper
    // neighbour is empty and the lower one is list[0].
    val index = list.indexOf(value)
    // rememberUpdatedState lets the drag callback, which is created once, read the latest index
    // and callback after each recomposition.
    val currentIndex by rememberUpdatedState(index)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val rowPx = with(LocalDensity.current) { 36.dp.toPx() }
    var dragged by remember { mutableStateOf(0f) }
    fun moveTo(target: Int) {
        // Targets out of range, or equal to the current index, are ignored, so the ends stop
        // movement and no repeated change is reported.
        if (target in list.indices && target != currentIndex) currentOnValueChange(list[target])
    }
    Column(
        modifier = modifier
            .width(64.dp)
            .draggable(
                state = rememberDraggableState { delta ->
                    dragged += delta
                    // toInt truncates toward zero, so a value moves only after a full row of drag;
                    // e.g. dragged 80px with rowPx 36 gives 2 rows and leaves 8px.
                    val rows = (dragged / rowPx).toInt()
                    if (rows != 0) {
                        dragged -= rows * rowPx
                        // A downward drag (positive rows) moves to earlier entries in the list.
                        moveTo((currentIndex - rows).coerceIn(0, list.lastIndex))
                    }
                },
                orientation = Orientation.Vertical,
                onDragStopped = { dragged = 0f }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = list.getOrNull(index - 1)?.let(formatter) ?: "",
            style = textStyle,
            modifier = Modifier.alpha(0.4f).padding(vertical = 8.dp).clickable { moveTo(index - 1) }
        )
        Divider(color = color)
        Text(text = formatter(value), style = textStyle, modifier = Modifier.padding(vertical = 8.dp))
        Divider(color = color)
        Text(
            text = list.getOrNull(index + 1)?.let(formatter) ?: "",
            style = textStyle,
            modifier = Modifier.alpha(0.4f).padding(vertical = 8.dp).clickable { moveTo(index + 1) }
        )
    }
}
