package app.duration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * TimerCard in the form app.workout.ui2.SeriesItemSlot calls it (written from that caller): the card's
 * colour as the app's packed colour (Long), the action area's painter (none there), whether the card
 * takes taps, the card's and the action area's taps, then the content.
 */
@Composable
fun TimerCard(
    stateRemember: Modifier = Modifier,
    uid: Long,
    title: String,
    subtitle: Painter?,
    isConfigSerie: Boolean,
    blocks: () -> Unit,
    copyBlocks: () -> Unit,
    onSave: @Composable () -> Unit,
) = TimerCard(
    modifier = stateRemember,
    activeColor = Color(uid.toULong()),
    titleSection = title,
    painter = subtitle,
    isActive = isConfigSerie,
    onClickCard = blocks,
    onClickActionSection = copyBlocks,
    content = onSave,
)
