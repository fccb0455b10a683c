/*
 * Shows a scale tab that reloads the user's latest weight each time the screen resumes. While
 * loading it shows a spinner in the section color; afterwards it shows weight, fat and muscle
 * values plus up to two registry buttons. ScaleTab reads the view model's state and settings and
 * passes plain values to the stateless ScaleMeasurements, which only lays them out. Data flows one
 * way: the resume handler marks the state as loading, launches requestLastWeight, and
 * recomposition picks up whatever state that request produces.
 */
package scale.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.health.weight.LastWeightUiState
import app.health.weight.LastWeightViewModel
import app.health.weight.requestLastWeight
import app.ui.components.ConfigBoxData
import app.ui.components.ConfigScreen
import app.ui.components.ConfigThreeBoxData
import app.ui.components.PrimaryButton
import app.ui.components.CenteredLoadingIndicator
import app.ui.theme.titleTextStyle
import app.util.format
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
internal fun ScaleTab(
    section: HomeTabSection,
    backgroundColor: Long,
    textColor: Long,
    navToManualRegistry: () -> Unit,
    navToBasculeRegistry: () -> Unit,
    lastWeightViewModel: LastWeightViewModel = getViewModel()
) {
    // Collected as Compose state, so each new emission of uiStateFlow recomposes the tab and
    // switches between spinner and measurements.
    val uiState by lastWeightViewModel.uiStateFlow.collectAsState()

    // Null texts from the section become empty strings, so the title and buttons still render,
    // just without text.
    val name = section.name ?: ""
    // button2Text labels the manual button and button1Text the bascule button; the same pairing is
    // kept in ScaleMeasurements.
    val btnCenterTextManual = section.button2Text ?: ""
    val btnCenterTextBascule = section.button1Text ?: ""

    // Loading replaces the whole section, title and buttons included, with the spinner.
    if (uiState.loading) {
        CenteredLoadingIndicator(
            color = Color(backgroundColor)
        )
    } else {
        // Missing weight data falls back to 0.0 for all three values, which makes
        // ScaleMeasurements hide the measurement boxes.
        val weight = uiState.currentWeightData?.weight ?: 0.0
        val massMuscle = uiState.currentWeightData?.massMuscle ?: 0.0
        val massFat = uiState.currentWeightData?.massFat ?: 0.0
        // Both buttons need the scale to be active, and each one also needs its own center
        // permission flag, so either, both or neither can appear.
        val settingsRepository = lastWeightViewModel.settingsRepository
        ScaleMeasurements(
            title = name,
            button2Text = btnCenterTextManual,
            button1Text = btnCenterTextBascule,
            weight = weight,
            muscle = massMuscle,
            fat = massFat,
            onManualRegistryClick = navToManualRegistry,
            onBasculeRegistryClick = navToBasculeRegistry,
            showBascule = settingsRepository.scale.isActiveScale &&
                    settingsRepository.center.centerPermission.isActiveBtScale,
            showManual = settingsRepository.scale.isActiveScale &&
                    settingsRepository.center.centerPermission.isActiveScaleManual,
            settings = settingsRepository.regional,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
    }
    OnLifecycleEvent { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Replaces the state with a fresh LastWeightUiState that has loading set, dropping
                // any earlier weight data, so the spinner shows until the request writes a new
                // state.
                lastWeightViewModel.uiState.value = LastWeightUiState(
                    loading = true,
                )
                // viewModelScope ties the request to the view model rather than to this
                // composable, so leaving the screen does not cancel it.
                lastWeightViewModel.viewModelScope.launch {
                    requestLastWeight(lastWeightViewModel)
                }
            }

            else -> {

            }
        }
    }

}

/**
 * Stateless layout: it reads nothing from the view model and shows exactly what it is given.
 */
@Composable
fun ScaleMeasurements(
    title: String,
    button2Text: String,
    button1Text: String,
    weight: Double,
    muscle: Double,
    fat: Double,
    onManualRegistryClick: () -> Unit,
    onBasculeRegistryClick: () -> Unit,
    showBascule: Boolean,
    showManual: Boolean,
    settings: RegionalConfigurationDataSettings,
    backgroundColor: Long,
    textColor: Long,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            style = titleTextStyle(),
        )
        // The boxes appear when any one value is positive, and then all three are shown. For
        // example, weight 70.0 with fat and muscle at 0.0 still shows all three boxes, including
        // the zero ones.
        if (weight > 0.0 || muscle > 0.0 || fat > 0.0) {
            // All three values are formatted with one decimal. Weight and muscle take their unit
            // label from the regional settings, while fat is always shown with "%".
            val leftBox = ConfigBoxData(
                headText = stringResource(R.string.txt_weight),
                titleText = format(weight, 1),
                footerText = settings.kilogramsText
            )
            val centerBox = ConfigBoxData(
                headText = stringResource(R.string.txt_grease),
                titleText = format(fat, 1),
                footerText = "%"
            )
            // The boxes are laid out in a fixed order: weight on the left, fat in the center and
            // muscle on the right.
            val leftData = ConfigThreeBoxData(
                leftBox = leftBox,
                centerBox = centerBox,
                rightBox = ConfigBoxData(
                    headText = stringResource(R.string.txt_muscle),
                    titleText = format(muscle, 1),
                    footerText = settings.kilogramsText
                )
            )

            ConfigScreen(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = 0.dp,
                ),
                configData = leftData
            )

        }
        // When both buttons are shown, the bascule button comes first, and both use the section's
        // background and text colors.
        if (showBascule) {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 24.dp,
                        end = dimensionResource(R.dimen.margin_general_medium),
                        bottom = 0.dp
                    ),
                buttonText = button1Text,
                currentColor = Color(backgroundColor),
                contentColor = Color(textColor),
                onClickButton = {
                    onBasculeRegistryClick()
                }
            )
        }
        // The manual button uses the same padding and colors as the bascule button and only
        // differs in its text and click action.
        if (showManual) {

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 24.dp,
                        end = dimensionResource(R.dimen.margin_general_medium),
                        bottom = 0.dp
                    ),
                buttonText = button2Text,
                currentColor = Color(backgroundColor),
                contentColor = Color(textColor),
                onClickButton = {
                    onManualRegistryClick()
                }
            )
        }
    }
}
