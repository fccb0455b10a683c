/*
 * Lazy-list item content that draws an exercise toolbar titled with the rewards-requested string.
 * The two held callbacks are wired to the toolbar's back and historical-navigation actions. The
 * toolbar's component color comes from the white color resource, and the right icon uses the held
 * tint.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.duration.ExerciseToolbar
import app.duration.ToolbarExerciseConfig
import app.ui.support.ColorResourcesKt
import com.proyecto.elcomplex.tgcustom.R
import resources.ClockFormatter

internal class RewardsRequestedItem2(
    private val tintColor: Long,
    private val onExecute: () -> Unit,
    private val onDescription: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // Nothing changed: skip this item
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Color(ULong) reads the bits as Compose's packed color value, so tintColor must
            // already be in that packed form rather than a plain ARGB number.
            ExerciseToolbar(
                ToolbarExerciseConfig(
                    titleText = ClockFormatter.stringResource(R.string.txt_detail_rewards_requested, composer),
                    onClickBack = onExecute,
                    onClickNavToHistorical = onDescription,
                    colorComponent = ColorResourcesKt.colorResource(
                        R.color.white,
                        composer
                    ),
                    rightIconColor = Color(tintColor.toULong())
                ),
                0,
                null,
                composer,
                48,
                4
            )
        }
    }
}
