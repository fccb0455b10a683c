/*
 * A lazy-list item body for the workout screen's top bar: a ToolbarIcon titled with the workout
 * string, with a back control that calls onTitleClick, drawn in the white colour resource.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import kotlin.jvm.internal.Lambda

class WorkoutTitleItem(
    val onTitleClick: () -> Unit
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composableSetter: Composer, groupIndex: Int) {
        // The title and colour are resolved inside this composable lambda because stringResource
        // and colorResource need a composition; the lambda then runs against this item's Composer.
        val content: @Composable () -> Unit = {
            ToolbarIcon(
                toolbarConfig = ToolbarConfig(
                    titleText = stringResource(R.string.txt_workout),
                    isBack = true,
                    onClickBack = onTitleClick,
                    colorComponent = colorResource(R.color.white)
                ),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composableSetter, 1)
    }

}
