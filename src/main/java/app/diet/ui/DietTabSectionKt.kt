package app.diet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnResumeEffect
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.ConfigItemCard
import components.ConfigItemCardData
import components.LabelButton
import app.ui.components.PhotoTitle
import app.ui.components.Section
import app.ui.components.Toolbar
import diet.home.DietHomeViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Renders the diet tab: calories summary when data exists, otherwise an image card with one action
 * button whose target depends on the loaded state.
 */
@Composable
fun DietTabSection(
    tabSection: HomeTabSection,
    textColor: Color,
    buttonColor: Color,
    onClickCard: (DietViewData) -> Unit,
    onClickGenerateDiet: (DietViewData) -> Unit,
    onClickRequestLOPD: (DietViewData) -> Unit,
    onClickContact: () -> Unit,
    viewModel: DietHomeViewModel = getViewModel()
) {

    val state by viewModel.state.collectAsState()

    // A missing section name gives an empty title rather than a crash.
    Section(title = tabSection.name ?: "") {
        when {
            // While loading, only the toolbar is drawn, so neither the card nor the button can
            // fire on stale state.
            state.loading -> {
                Toolbar(color = textColor)
            }

            else -> {
                Column {
                    // Data present shows the calories card; null data falls through to the image
                    // card and button. A card build that returns null would also reach the
                    // fallback.
                    state.data?.let { data ->
                        ConfigItemCard(
                            data = ConfigItemCardData(
                                title = stringResource(R.string.txt_consumed_calories),
                                infoAction = stringResource(R.string.txt_show_dishes),
                                infoCount = data.caloriesConsumed.toString(),
                                infoPercentage = stringResource(R.string.txt_calories),
                                enablePhoto = true,
                                percent = data.caloriesConsumed.toFloat() / data.caloriesScore,
                            ),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = textColor,
                            onClick = { state.dietViewData?.let(onClickCard) }
                        )
                    } ?: run {
                        Column {
                            ImageTitleCard(
                                photo = tabSection.image?.url
                                    ?: "https://images.example/tasks/no-photo.jpg",
                                title = tabSection.cardTitle ?: "",
                                subtitle = tabSection.cardSubtitle ?: ""
                            )

                            LabelButton(
                                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                text = tabSection.button1Text ?: "",
                                contentColor = textColor,
                                containerColor = buttonColor,
                                onClick = {
                                    val dietViewData = state.dietViewData
                                    when {
                                        // With no diet view data there is nothing to pass to the
                                        // diet callbacks, so the button falls back to contact.
                                        dietViewData == null -> onClickContact()
                                        // Checked only once dietViewData is non-null, so with no
                                        // diet data the contact action wins even when the LOPD
                                        // consent is required; otherwise consent comes before
                                        // generating a diet.
                                        state.lopdRequired -> onClickRequestLOPD(dietViewData)
                                        else -> onClickGenerateDiet(dietViewData)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // Reload the diet data every time the screen is resumed
    OnResumeEffect { event ->
        when (event) {
            // Every resume, including the first, calls initData, so returning from the card,
            // generate or LOPD screens refreshes state without manual invalidation.
            Lifecycle.Event.ON_RESUME -> viewModel.initData()
            else -> Unit
        }
    }
}

/**
 * Wraps PhotoTitle with the same side and top padding used by the button below it.
 */
@Composable
fun ImageTitleCard(
    photo: Any,
    title: String,
    subtitle: String
) {
    PhotoTitle(
        photo = photo,
        title = title,
        subtitle = subtitle,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
}
