/*
 * Builds a lazy-list header showing a back-button toolbar with colorBack set to white, titled
 * according to showAllWorkouts; taps call onClick.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.ToolbarConfig
import toolbar.header

/**
 * The title and color are resolved inside the composable lambda, because stringResource and
 * colorResource only work during composition.
 */
fun workoutListHeader(
    showAllWorkouts: Boolean,
    onClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val headerText = stringResource(
        if (showAllWorkouts) R.string.txt_workouts_list else R.string.txt_my_workouts
    )
    val backButtonConfig = ToolbarConfig(
        title = headerText,
        showBackButton = true,
        onClick = onClick,
        colorBack = colorResource(R.color.white),
    )
    header(backButtonConfig, 0)
}
