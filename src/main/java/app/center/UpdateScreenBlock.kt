/*
 * Rebuilds the center screen's UiState from the values the request blocks stored on the view
 * model. It drops VIRTUALS sections when isReady is true and splits the rest into main and
 * secondary options by card type. It also adds contacts, the scroll flag, the selected index and
 * the pending-notification flag.
 */
package app.center

import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType

internal class UpdateScreenBlock(
    private val viewModel: CenterViewModel,
    private val forceRefresh: Boolean,
) {
    operator fun invoke() {
        // With isReady false every section is kept; with true only VIRTUALS sections are removed.
        val mainCenterSections = viewModel.mainCenterSections.filter { section ->
            viewModel.isReady.not() || section.sectionType != CenterTabCustomizationType.VIRTUALS
        }
        // hasError is set before it is read below, so a forced refresh always asks the screen to
        // scroll to contacts.
        viewModel.hasError = forceRefresh
        viewModel.mutableState.value = CenterViewModel.UiState(
            mainCenterOptions = mainCenterSections.filter {
                it.cardType == CenterSelectionCardType.MAIN
            },
            secondaryCenterOptions = mainCenterSections.filter {
                it.cardType == CenterSelectionCardType.SECUNDARY
            },
            contacts = viewModel.centerContacts,
            shouldScrollToContact = viewModel
                .contactDetailsCenterRepository.getCenterPreferences()
                .getAndUpdateScrollToContact()
                .or(viewModel.hasError),
            selectedIndex = viewModel.selectedIndex,
            hasPendingNotification = viewModel.settings
                .getSettings().notifications.hasPushNotificationPending
                .or(viewModel.isFirstLoad)
        )
    }
}
