/*
 * Shows the user's latest weight readings and the profile's health sections, and lets the user
 * register a weight or open a fit sync screen. WeightSection reads the view model's state flow and
 * the settings repository, works out which register buttons are enabled, and passes plain values
 * and callbacks to WeightSectionContent. WeightSectionContent does no lookups of its own and draws
 * one of three layouts: a spinner, a summary for a known weight, or a prompt when there is no
 * weight. Data is reloaded through viewModel.loadData on every ON_RESUME event, and again when the
 * sync screen returns RESULT_OK with its sync flag set.
 */
package app.profile2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabSection
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.zalnerix.profile.ui.activities.AppFitSyncActivity
import app.ui.components.ConfigBoxData
import app.ui.components.ConfigItemInfoAppFit
import app.ui.components.ConfigScreen
import app.ui.components.ConfigSection
import app.ui.components.ConfigThreeBoxData
import app.ui.components.IconLabelButton
import app.ui.components.PrimaryButton
import app.ui.theme.defaultTextStyle
import numbers.NumberFormatter.formatDecimals
import org.koin.androidx.compose.koinViewModel
import profile.progress.ProfileProgressViewModel

/**
 * Reads the state and settings and hands them to WeightSectionContent, which does the drawing.
 * Each register button needs its tab flag from the profile state and the matching settings
 * permission to both be true. Clicks go out through the three callbacks. The sync click stays
 * here, because it starts AppFitSyncActivity through a result launcher that must be remembered
 * across recompositions.
 */
@Composable
fun WeightSection(
    viewModel: ProfileProgressViewModel = koinViewModel(),
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: (isEnableScore: Boolean) -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    context: Context = LocalContext.current
) {

    // Reloads the data once the fit sync screen reports a successful sync
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A null result intent or a missing extra both count as false, so only an explicit
            // true under this key triggers a reload.
            val isFitSync = intent?.getBooleanExtra("IS_GOOGLE_FIT_SYNC", false) ?: false
            if (isFitSync) {
                viewModel.loadData()
            }
        }
    }


    // collectAsState makes this composable recompose on every new state emission, so all the
    // values derived below are recomputed from the newest state each time.
    val uiState by viewModel.stateFlow.collectAsState()

    // A null tabProfile turns the highlight text and the button texts into null and the sections
    // into an empty list, so the content falls back to its default strings and shows no health
    // section.
    val localHighlitedText = uiState.tabProfile?.highlightText
    val localSections = uiState.tabProfile?.sections.orEmpty()

    val googleAppFitData = uiState.googleAppFitData

    // The button flags are false unless the profile explicitly enables them, so a null tabProfile
    // or a null flag hides the button.
    val showWeighinButton = uiState.tabProfile?.isActiveScaleWeighinButton ?: false
    // Bluetooth weighing needs the scale to be active and the Bluetooth scale permission to be
    // granted. Settings are read again on each recomposition, not cached.
    val hasBtScannActive = viewModel.settingsRepository.getSettings().isActiveScale && viewModel.settingsRepository.getSettings().centerPermission.isActiveBtScale
    // The button shows only when all three flags are true; for example, isActiveScale true and
    // isActiveBtScale true with a false tab flag still gives false.
    val isEnableScore = showWeighinButton && hasBtScannActive
    val registerNewWeightTxt = uiState.tabProfile?.scaleWeighinButtonText

    // Same pattern as the Bluetooth check, but gated by the manual scale permission instead.
    val hasManaulScal = viewModel.settingsRepository.getSettings().isActiveScale && viewModel.settingsRepository.getSettings().centerPermission.isActiveScaleManual
    // The manual button has its own tab flag, so either button can be shown without the other.
    val isEnableManualScore = (uiState.tabProfile?.isActiveManualWeighinButton ?: false) && hasManaulScal
    val manualRegisterTxt = uiState.tabProfile?.manualWeighinButtonText

    // This unit text becomes the footer of both the weight box and the muscle box in the content.
    val kgText = viewModel.settingsRepository.getRegionalSettings().kilogramsText

    // The repository returns colour integers that are wrapped in Compose Color values. The button
    // text colour is used only inside the primary buttons.
    val primaryColor = Color(viewModel.settingsRepository.customAppRepository.getPrimaryColor())
    val textButtonColor = Color(viewModel.settingsRepository.customAppRepository.getButtonTextColor())
    val loading = uiState.loading
    // A null lastWeightData makes the content show the no-data layout instead of the three-box
    // summary.
    val currentWeight = uiState.lastWeightData

    WeightSectionContent(
        primaryColor = primaryColor,
        textButtonColor = textButtonColor,
        loading = loading,
        currentWeight = currentWeight,
        localHighlitedText = localHighlitedText,
        localSections = localSections,
        googleAppFitData = googleAppFitData,
        isEnableScore = isEnableScore,
        registerNewWeightTxt = registerNewWeightTxt,
        isEnableManualScore = isEnableManualScore,
        manualRegisterTxt = manualRegisterTxt,
        kilogramUnit = kgText,
        onClickOption = onClickOption,
        // The Bluetooth scale availability is read again at click time
        onClickRegisterWeight = {
            onClickRegisterWeight(
                viewModel.settingsRepository.getSettings().isActiveScale &&
                    viewModel.settingsRepository.getSettings().centerPermission.isActiveBtScale
            )
        },
        onClickManualRegisterWeight = onClickManualRegisterWeight,
        onClickDialogAppFitSync = {
            val intent = Intent(context, AppFitSyncActivity::class.java)
            launcher.launch(intent)
        },
    )

    // Each resume reloads the data, so values changed on other screens show up when the user comes
    // back.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.loadData()
        }
    }
}

/**
 * Lays out the weight summary, the register buttons and the health sections from plain parameters.
 * The output depends only on what is passed in, so previews or tests can call it directly. User
 * actions go only through the four callbacks. The nullable parameters and their defaults let a
 * caller leave out any of the data.
 */
@Composable
fun WeightSectionContent(
    primaryColor: Color,
    textButtonColor: Color,
    loading: Boolean,
    currentWeight: CurrentWeightData? = null,
    localHighlitedText: String? = null,
    localSections: List<ProfileTabSection>? = null,
    googleAppFitData: AppFitData? = null,
    isEnableScore: Boolean = false,
    registerNewWeightTxt: String? = null,
    isEnableManualScore: Boolean = false,
    manualRegisterTxt: String? = null,
    kilogramUnit: String,
    onClickOption: (HealthTestArguments) -> Unit,
    onClickRegisterWeight: () -> Unit,
    onClickManualRegisterWeight: () -> Unit,
    onClickDialogAppFitSync: () -> Unit,
) {
    // Both the loading branch and the loaded branch sit in this column, so the bottom spacer is
    // always added after either of them.
    Column {
        // While loading is true, a fixed 200 dp spinner box replaces all other content, including
        // the health sections.
        if (loading) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = primaryColor,
                )
            }
        } else {
            // A present weight selects the summary layout and null selects the prompt layout. The
            // health sections below are drawn in both cases.
            if (currentWeight != null) {
                // isNullOrBlank hides the highlight for null, empty or whitespace-only text, so no
                // padded empty Text is drawn.
                if (!localHighlitedText.isNullOrBlank()) {
                    Text(
                        text = localHighlitedText,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        style = defaultTextStyle(),
                    )
                }

                // Each box shows a value converted to Float and formatted by formatDecimals with 1
                // as its first argument. Fat uses a literal "%" footer, while weight and muscle
                // use the kilogram unit passed in by the caller.
                ConfigScreen(
                    modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                    configData = ConfigThreeBoxData(
                        leftBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_weight),
                            titleText = formatDecimals(1, currentWeight.weight.toFloat()),
                            footerText = kilogramUnit,
                        ),
                        centerBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_grease),
                            titleText = formatDecimals(1, currentWeight.massFat.toFloat()),
                            footerText = "%",
                        ),
                        rightBox = ConfigBoxData(
                            headText = stringResource(R.string.txt_muscle),
                            titleText = formatDecimals(1, currentWeight.massMuscle.toFloat()),
                            footerText = kilogramUnit,
                        ),
                    ))

                // A null custom text falls back to the bundled register string, so the button
                // never shows an empty label because of missing profile text.
                if (isEnableScore) {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        buttonText = registerNewWeightTxt
                            ?: stringResource(id = R.string.txt_register_new_weight),
                        currentColor = primaryColor,
                        contentColor = textButtonColor,
                        onClickButton = onClickRegisterWeight,
                    )
                }

                // The manual button does not depend on the Bluetooth button; both can show,
                // stacked in this order.
                if (isEnableManualScore) {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        buttonText = manualRegisterTxt
                            ?: stringResource(id = R.string.txt_record_my_weight),
                        currentColor = primaryColor,
                        contentColor = textButtonColor,
                        onClickButton = onClickManualRegisterWeight,
                    )
                }

                // The history button is always shown once a weight exists. It sends null name and
                // description with the WEIGING_HISTORY type, so the receiver has to handle missing
                // text for this type.
                IconLabelButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    icon = painterResource(R.drawable.ic_graphic),
                    text = stringResource(R.string.btn_txt_weighing_history),
                    containerColor = primaryColor,
                    contentColor = primaryColor,
                    onClick = {
                        onClickOption(
                            HealthTestArguments(
                                null,
                                null,
                                ProfileTabCustomizationType.WEIGING_HISTORY,
                            ),
                        )
                    },
                )
            } else {
                // The no-data message appears only if at least one register button follows it.
                // With both flags false, this branch draws nothing and only the health sections
                // can appear.
                if (isEnableScore || isEnableManualScore) {
                    Text(
                        text = stringResource(R.string.txt_not_data_weight_profile_progress),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        style = defaultTextStyle(),
                    )
                }

                // The same button setup and text fallbacks as in the summary layout, placed under
                // the no-data message.
                if (isEnableScore) {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        buttonText = registerNewWeightTxt
                            ?: stringResource(id = R.string.txt_register_new_weight),
                        currentColor = primaryColor,
                        contentColor = textButtonColor,
                        onClickButton = onClickRegisterWeight,
                    )
                }

                // Like the Bluetooth button above, this falls back to the bundled text when
                // manualRegisterTxt is null.
                if (isEnableManualScore) {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium),
                            ),
                        buttonText = manualRegisterTxt
                            ?: stringResource(id = R.string.txt_record_my_weight),
                        currentColor = primaryColor,
                        contentColor = textButtonColor,
                        onClickButton = onClickManualRegisterWeight,
                    )
                }
            }

            // The header appears only for a non-null, non-empty list, so an empty sections list
            // leaves no orphan header.
            if (!localSections.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.txt_health_information_header),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp, bottom = 8.dp),
                    style = defaultTextStyle(),
                )
                // Sections are drawn in list order. Two GOOGLE_FIT entries would draw the fit
                // block twice.
                localSections.forEach { item ->
                    when (item.type) {
                        // A fit section shows live figures when data is present, and otherwise a
                        // button that asks the user to sync.
                        ProfileTabCustomizationType.GOOGLE_FIT -> {
                            // With data, five fixed rows replace the section's own icon and name,
                            // so the item's name is not shown in this case.
                            if (googleAppFitData != null) {
                                ConfigSection(
                                    modifier = Modifier.padding(16.dp),
                                    configData = ConfigItemInfoAppFit(
                                        icon = R.drawable.ic_clock,
                                        title = stringResource(R.string.txt_time_active),
                                        subtitle = googleAppFitData.activeTime.toString(),
                                    ),
                                )
                                ConfigSection(
                                    modifier = Modifier.padding(16.dp),
                                    configData = ConfigItemInfoAppFit(
                                        icon = R.drawable.ic_calories,
                                        title = stringResource(R.string.txt_consumed_calories),
                                        subtitle = googleAppFitData.caloriesConsumed.toString(),
                                    ),
                                )
                                ConfigSection(
                                    modifier = Modifier.padding(16.dp),
                                    configData = ConfigItemInfoAppFit(
                                        icon = R.drawable.ic_distance,
                                        title = stringResource(R.string.txt_distance_traveled),
                                        subtitle = googleAppFitData.distanceTraveled.orEmpty(),
                                    ),
                                )
                                ConfigSection(
                                    modifier = Modifier.padding(16.dp),
                                    configData = ConfigItemInfoAppFit(
                                        icon = R.drawable.ic_heart_fit,
                                        title = stringResource(R.string.txt_heart_rate),
                                        subtitle = googleAppFitData.heartRate.orEmpty(),
                                    ),
                                )
                                ConfigSection(
                                    modifier = Modifier.padding(16.dp),
                                    configData = ConfigItemInfoAppFit(
                                        icon = R.drawable.ic_steps,
                                        title = stringResource(R.string.txt_you_take_today),
                                        subtitle = googleAppFitData.steps.toString(),
                                    ),
                                )
                            } else {
                                // Without fit data, the section's own icon and name are used, and
                                // a click goes to onClickDialogAppFitSync, which in WeightSection
                                // starts the sync screen for a result.
                                IconLabelButton(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                                    icon = painterResource(item.type.resourceIcon),
                                    text = item.name.orEmpty(),
                                    containerColor = primaryColor,
                                    contentColor = primaryColor,
                                    onClick = onClickDialogAppFitSync,
                                )
                            }
                        }
                        else -> {
                            // Every other section type becomes a button that passes the item's
                            // name, description and type to onClickOption. A null name gives an
                            // empty label but is still sent as null.
                            IconLabelButton(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                                icon = painterResource(item.type.resourceIcon),
                                text = item.name.orEmpty(),
                                containerColor = primaryColor,
                                contentColor = primaryColor,
                                onClick = {
                                    onClickOption(
                                        HealthTestArguments(
                                            item.name,
                                            item.description,
                                            item.type,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

        // This fixed 66 dp gap ends every layout, including the loading one, so content scrolled
        // to the bottom is not flush with the screen edge.
        Spacer(modifier = Modifier.height(66.dp))
    }
}
