/*
 * Builds the center tab's list of sections. It first asks the view model on an IO thread whether
 * virtual classes are empty and stores the answer in isReady. It then takes the sections from the
 * custom app configuration, or defaults when there is none, and appends one secondary card per
 * external app read from JSON in preferences. Finally it sets mainLoaded and calls
 * notifyLoadComplete, and UpdateScreenBlock later reads both isReady and the section list.
 */
package app.center

import com.google.gson.Gson
import com.zalnerix.common.entities.api.ListExternalApps
import com.zalnerix.common.entities.api.customapp.toCenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterSelectionCardType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.api.customapp.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestCenterOptionsBlock(private val viewModel: CenterViewModel) {
    suspend operator fun invoke() {
        // When this is true, UpdateScreenBlock hides VIRTUALS sections.
        viewModel.isReady =
            withContext(Dispatchers.IO) { FetchCenterOptionsBlock(viewModel)() }
        val mainCenterSettings = viewModel.settings.customAppRepository.customApp?.center
            ?.toCenterTabCustomization() ?: CenterTabCustomization()
        // A mutable copy lets the external apps be appended below without changing the configured
        // list.
        viewModel.mainCenterSections = mainCenterSettings.sections.toMutableList()
        // With no stored string, "" is parsed; Gson returns null for empty input, so the elvis
        // falls back to an empty ListExternalApps, while malformed JSON throws.
        val listExternalApps: ListExternalApps = Gson().fromJson(
            viewModel.settings.settingsPreferences.getAutoLoginTokens() ?: "",
            ListExternalApps::class.java
        ) ?: ListExternalApps()
        listExternalApps.forEach { externalAppsData ->
            viewModel.mainCenterSections.add(
                CenterTabSection(
                    isActive = true,
                    order = viewModel.mainCenterSections.size,
                    cardType = CenterSelectionCardType.SECUNDARY,
                    sectionType = CenterTabCustomizationType.EXTERNAL_APP,
                    cardTitle = externalAppsData.btnText,
                    image = Image(null, externalAppsData.urlImage),
                    imageSecundary = Image(null, externalAppsData.urlImage),
                    targetUrl = externalAppsData.endPoint
                )
            )
        }
        viewModel.mainLoaded.set(true)
        viewModel.notifyLoadComplete()
    }

    private class FetchCenterOptionsBlock(private val viewModel: CenterViewModel) {
        suspend operator fun invoke(): Boolean {
            return viewModel.isVirtualClasesEmpty()
        }
    }
}
