/*
 * Renders the top lazy-list item as a HeaderAssistant whose three click targets each send one
 * HomeAction: the start area sends RewardsEvent, the start icon sends ProfileEvent and the stop
 * icon sends SettingsEvent. The enabled flag goes into the header config.
 */
package app.diary.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import app.home.HomeAction
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import com.proyecto.elcomplex.tgcustom.R

/**
 * HomeTabSectionsList always builds this as the list's first item and passes its compact flag in
 * as enabled.
 */
@Suppress("LambdaName")
internal class QrConfigItem(
    private val enabled: Boolean,
    private val onAction: (HomeAction) -> Unit,
    index: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("DEPRECATION_ERROR", "ComplexMethod", "UnnecessaryLambdaCreation")
    @Composable
    @NonRestartableComposable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips when changed masked with 0x51 is exactly 16 and the composer allows it; changed =
        // 80 masks to 80, so the header is rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Header with the QR and configuration icons
            HeaderAssistant(
                config = HeaderAssistantConfig(
                    drawableIconStart = R.drawable.ic_qr,
                    drawableIconStop = R.drawable.ic_configuration,
                    enabled = enabled,
                    onStartClick = { onAction(HomeAction.RewardsEvent) },
                    onIconStartClick = { onAction(HomeAction.ProfileEvent) },
                    onIconStopClick = { onAction(HomeAction.SettingsEvent) }
                )
            )
        }
    }
}
