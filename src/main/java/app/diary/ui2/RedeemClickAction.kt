/*
 * Adapts onAction into a callback that takes a redeem entry and sends it inside a
 * RedeemSelectedEvent, one event per click.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

@Suppress("LambdaName")
internal class RedeemClickAction(
    private val onAction: (HomeAction) -> Unit,
) : Function1<RedeemViewData, Unit> {
    override fun invoke(redeem: RedeemViewData): Unit =
        onAction(HomeAction.RedeemSelectedEvent(redeem = redeem))
}
