/*
 * Forwards a selected diet entry to onAction wrapped in a DietSelectedEvent, so list code can take
 * a plain one-argument function.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.api.diet.DietViewData

@Suppress("LambdaName")
internal class DietSelectedAction(
    private val onAction: (HomeAction) -> Unit,
) : Function1<DietViewData, Unit> {
    override fun invoke(dietData: DietViewData): Unit =
        onAction(HomeAction.DietSelectedEvent(dietDay = dietData))
}
