/*
 * Places the exercise toolbar as a lazy-list row on a white background, with a title from a string
 * resource, back wired to onClickAction and the history action to onClickDetail.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.duration.ExerciseToolbar
import app.duration.ToolbarExerciseConfig
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.RewardsRequestedItem(
    onClickAction: () -> Unit,
    onClickDetail: () -> Unit,
    textColor: Long
) {
    // textColor is read as a packed Color value through toULong.
    ExerciseToolbar(
        ToolbarExerciseConfig(
            titleText = stringResource(id = R.string.txt_detail_rewards_requested),
            onClickBack = onClickAction,
            onClickNavToHistorical = onClickDetail,
            colorComponent = colorResource(id = R.color.white),
            rightIconColor = Color(textColor.toULong())
        )
    )
}
