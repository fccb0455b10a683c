/*
 * Renders a diet tab section that picks one of three layouts from the view model's state: a
 * spinner while loading, a calories card once data exists, or an image card with one button when
 * it does not. The view model comes from Koin unless a caller passes one in. Its state flow is
 * collected into a single State object, which is read for layout and also handed to both click
 * actions. Every resume calls initData to reload the data.
 */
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
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.ConfigItemCard
import app.ui.components.ColoredButton
import app.ui.components.PhotoTitle
import app.ui.components.Section
import app.ui.components.CenteredLoadingIndicator
import diet.home.DietHomeViewModel
import org.koin.androidx.compose.getViewModel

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

    // The State object is kept on its own so that it can be passed to DietSelectAction and
    // DietClickAction, while the delegated state below is used for reading.
    val dietState = viewModel.state.collectAsState()
    val state by dietState

    // A section with no name gets an empty title rather than failing.
    Section(title = tabSection.name ?: "") {
        when {
            // Loading wins over everything else, so data is only looked at once loading is false.
            state.loading -> {
                CenteredLoadingIndicator(color = textColor)
            }

            else -> {
                Column {
                    // Non-null data shows the calories card and null data falls through to the run
                    // block. The percent is a float division, so 1200 kcals completed against an
                    // objective of 2000 gives 0.6. Each callback is wrapped in it?.let, so a null
                    // argument is dropped and the callback is not called.
                    state.data?.let { data ->
                        ConfigItemCard(
                            configItemCard = ConfigItemCard(
                                title = stringResource(R.string.txt_consumed_calories),
                                infoAction = stringResource(R.string.txt_show_dishes),
                                infoCount = data.kcalsCompleted.toString(),
                                infoPercentage = stringResource(R.string.txt_calories),
                                isEnablePhoto = true,
                                percent = data.kcalsCompleted.toFloat() / data.kcalsObjetive,
                            ),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = textColor,
                            onClickCard = DietSelectAction({ it?.let(onClickCard) }, dietState)
                        )
                    } ?: run {
                        Column {
                            // With no section image the card uses the fixed placeholder URL, and
                            // null titles become empty strings.
                            ImageTitleCard(
                                photo = tabSection.image?.url
                                    ?: "https://images.example/tasks/no-photo.jpg",
                                title = tabSection.cardTitle ?: "",
                                subtitle = tabSection.cardSubtitle ?: ""
                            )

                            // The three callbacks go to DietClickAction in the order LOPD request,
                            // diet generation, then contact, together with the shared state.
                            ColoredButton(
                                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                text = tabSection.button1Text ?: "",
                                contentColor = textColor,
                                containerColor = buttonColor,
                                // The LOPD consent comes before generating a diet; with neither
                                // the button falls back to contact.
                                onClick = DietClickAction(
                                    { it?.let(onClickRequestLOPD) },
                                    { it?.let(onClickGenerateDiet) },
                                    onClickContact,
                                    dietState
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Reload the diet data every time the screen is resumed
    OnLifecycleEvent { event ->
        when (event) {
            // Only resume triggers a reload, and every other lifecycle event is ignored.
            Lifecycle.Event.ON_RESUME -> viewModel.initData()
            else -> Unit
        }
    }
}

/**
 * Wraps PhotoTitle with 16dp padding on the start, top and end and none at the bottom; the
 * button's 24dp top padding supplies the gap between them. The photo is passed through untyped as
 * Any.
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
