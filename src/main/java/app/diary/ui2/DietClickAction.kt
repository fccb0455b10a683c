/*
 * Wraps onAction as a one-argument callback that turns a clicked diet entry into a
 * DietSelectedEvent carrying that entry.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.api.diet.DietViewData

@Suppress("LambdaName")
internal class DietClickAction(
    private val onAction: (HomeAction) -> Unit,
) : Function1<DietViewData, Unit> {
    override fun invoke(dietData: DietViewData): Unit =
        onAction(HomeAction.DietSelectedEvent(dietDay = dietData))
}
