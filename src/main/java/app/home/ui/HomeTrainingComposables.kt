/*
 * Draws the training section of the home tab from the state of HomeTrainingPlanViewModel.
 * showHomeTab collects that state and picks one layout for it: a loading spinner, a generic card
 * when there is no plan, a routine card, or a workout card. The three card composables share one
 * pattern: a card on top and a PrimaryButton below it, shown only when the caller allows it.
 * Colors arrive as packed ARGB Long values and are turned into Compose Color objects where they
 * are used. The plan is requested again on every ON_RESUME lifecycle event.
 */
package app.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.ui.components.ConfigItemCard
import app.ui.components.PhotoTitle
import app.ui.components.PrimaryButton
import app.ui.components.CenteredLoadingIndicator
import app.ui.theme.bookingStyle
import androidx.compose.ui.graphics.Color
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import galralor.HomeTrainingPlanViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Shows a photo with a title and subtitle, with an optional full-width button under it. The button
 * is filled with containerColor and its text uses contentColor, so a value such as 0xFF2196F3
 * becomes an opaque blue fill.
 */
@Composable
fun showTrainingCard(
    title: String,
    subtitle: String,
    buttonText: String,
    photo: Any,
    onButtonClick: () -> Unit,
    containerColor: Long,
    contentColor: Long,
    showButton: Boolean
){
    Column {
        // The bottom padding is zero, so the spacing to the button comes only from the button's
        // 24dp top padding.
        PhotoTitle(
            photo = photo,
            title = title,
            subtitle = subtitle,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
        )
        // When showButton is false, only the photo block is emitted and onButtonClick is never
        // wired to anything.
        if(showButton){
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 24.dp,
                        end = dimensionResource(R.dimen.margin_general_medium),
                        bottom = 0.dp
                    ),
                buttonText = buttonText,
                currentColor = Color(containerColor),
                contentColor = Color(contentColor),
                onClickButton = onButtonClick
            )
        }

    }
}

/**
 * Renders one home-tab section from the view model state. The section supplies the heading and the
 * fallback card texts, and the callbacks carry navigation out to the caller. The view model
 * defaults to the Koin-provided instance.
 */
@Composable
fun showHomeTab(
    section: HomeTabSection,
    containerColor: Long,
    contentColor: Long,
    navToWorkoutAssigned: (String) -> Unit,
    navToRoutineAssigned: () -> Unit,
    onClickGoToSelectWorkout: () -> Unit,
    viewModel: HomeTrainingPlanViewModel = getViewModel()
){
    // collectAsState recomposes this function each time the state flow emits, so the branch below
    // follows the latest plan state.
    val stateRequest by viewModel.state.collectAsState()
    // Nothing is shown for the section while the plan is in the error state
    if (stateRequest != HomeTrainingPlanViewModel.UiState.Error) {
        Column {
            // A null section name gives an empty heading, and the heading is still laid out.
            Text(
                text = section.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
                style = bookingStyle()
            )

            // The delegated stateRequest cannot be smart cast, so each content branch below casts
            // it explicitly. Any state not listed here, including Error, draws nothing below the
            // heading.
            when( stateRequest ){
                is HomeTrainingPlanViewModel.UiState.Loading -> {
                    // The spinner is tinted with the same container color as the buttons.
                    CenteredLoadingIndicator(color = Color(containerColor))
                }
                is HomeTrainingPlanViewModel.UiState.Empty -> {
                    // Used when there is no assigned plan. Each missing section text becomes an
                    // empty string, and a missing section image falls back to a fixed placeholder
                    // URL. The button only appears when canSelfAssignPlan() returns true.
                    showTrainingCard(
                        title = section.cardTitle ?: "",
                        subtitle = section.cardSubtitle ?: "",
                        buttonText = section.button1Text ?: "",
                        photo = section.image?.url ?: "https://cdn.example/tasks/no-photo.jpg",
                        onButtonClick = onClickGoToSelectWorkout,
                        containerColor = containerColor,
                        contentColor = contentColor,
                        showButton =  viewModel.canSelfAssignPlan()
                    )
                }
                is HomeTrainingPlanViewModel.UiState.RoutineContent -> {
                    // The routine data fills the card's title, the goal subtitle and the session
                    // counters.
                    val workoutData: WorkoutResumeData = (stateRequest as HomeTrainingPlanViewModel.UiState.RoutineContent).workoutResumeData

                    // A tap on the card opens the assigned routine. The separate button leads to
                    // workout selection, the same target as in the empty state. A null goal image
                    // becomes an empty string.
                    showRoutineCard(
                        title = workoutData.nameWorkout,
                        subtitle = workoutData.goal,
                        buttonText = section.button1Text ?: "",
                        photo = workoutData.urlImageGoal ?: "",
                        photoSecondary = workoutData.urlImageGoalBackground,
                        validatedSessions = workoutData.countValidatedSessions,
                        totalSessions = workoutData.countTotalSessions,
                        containerColor = containerColor,
                        contentColor = contentColor,
                        onCardClick = navToRoutineAssigned,
                        showButton =  viewModel.canSelfAssignPlan(),
                        onButtonClick = onClickGoToSelectWorkout
                    )
                }
                is HomeTrainingPlanViewModel.UiState.WorkoutContent -> {
                    // Workout data from the V2 resume model drives a simpler card with an exercise
                    // count instead of session progress.
                    val workoutData: WorkoutV2ResumeData = (stateRequest as HomeTrainingPlanViewModel.UiState.WorkoutContent).workoutV2ResumeData

                    // The card click captures workoutData.id, so navigation receives the id of the
                    // workout shown at this recomposition. totalExercises is converted to Int for
                    // the plural-style format string.
                    showWorkoutCard(
                        title = workoutData.name,
                        buttonText = section.button1Text ?: "",
                        imageUrl = workoutData.imageUrl,
                        totalExercises = workoutData.totalExercises.toInt(),
                        containerColor = containerColor,
                        contentColor = contentColor,
                        onCardClick = {
                            navToWorkoutAssigned(workoutData.id)
                        },
                        showButton =  viewModel.canSelfAssignPlan(),
                        onButtonClick = onClickGoToSelectWorkout
                    )
                }
                else -> {}
            }
        }
    }
    // Reload the training plan each time the screen is resumed
    OnLifecycleEvent { event ->
        when (event) {
            // This observer is registered outside the error check, so resuming the screen retries
            // the request even after an Error state hid the section.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.requestTrainingPlanData()
            }
            else -> {}
        }
    }
}

/**
 * Shows an assigned routine as a clickable card with goal and progress text, plus an optional
 * button under it.
 */
@Composable
fun showRoutineCard(
    title: String,
    subtitle: String,
    buttonText: String,
    photo: Any,
    photoSecondary: String? = null,
    validatedSessions: Int,
    totalSessions: Int,
    containerColor: Long,
    contentColor: Long,
    onCardClick: () -> Unit,
    onButtonClick: () -> Unit,
    showButton: Boolean
){
    Column {
        // Builds the card model with named arguments. The photo is always enabled here, even when
        // the caller passed an empty string for a missing image. The goal text is formatted into
        // R.string.txt_training_objective.
        val card = ConfigItemCard(
            title = title,
            photo = photo,
            photoSecundary = photoSecondary,
            subtitle = stringResource(R.string.txt_training_objective, subtitle),
            infoAction = stringResource(R.string.btn_txt_start),
            infoCount = stringResource(R.string.txt_sessions_completed, validatedSessions, totalSessions),
            isEnablePhoto = true
        )
        // Renders the model built above with positional arguments: the modifier, the container
        // color as the card color, and the click action.
        ConfigItemCard(
            card,
            Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            Color(containerColor),
            onCardClick
        )
        // Same button layout as in showTrainingCard.
        if(showButton){
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 24.dp,
                        end = dimensionResource(R.dimen.margin_general_medium),
                        bottom = 0.dp
                    ),
                buttonText = buttonText,
                currentColor = Color(containerColor),
                contentColor = Color(contentColor),
                onClickButton = onButtonClick
            )
        }

    }
}

/**
 * Shows an assigned workout as a clickable card with a total exercise count, plus an optional
 * button under it.
 */
@Composable
fun showWorkoutCard(
    title: String,
    buttonText: String,
    imageUrl: Any?,
    totalExercises: Int,
    containerColor: Long,
    contentColor: Long,
    onCardClick: () -> Unit,
    onButtonClick: () -> Unit,
    showButton: Boolean
){
    Column {
        // Unlike the routine card, the photo is enabled only when imageUrl is not null, so a
        // workout without an image shows a card without a photo. With totalExercises = 8, the
        // count line is R.string.txt_total_number_exercise formatted with 8.
        val card = ConfigItemCard(
            title = title,
            photo = imageUrl,
            subtitle = stringResource(R.string.txt_workout),
            infoAction = stringResource(R.string.btn_txt_start),
            infoCount = stringResource(R.string.txt_total_number_exercise, totalExercises),
            isEnablePhoto = imageUrl != null
        )
        // Card padding of 16dp at the sides and 24dp at the top matches the routine card, so
        // switching plan types keeps the layout stable.
        ConfigItemCard(
            card,
            Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            Color(containerColor),
            onCardClick
        )
        // The button shows only when the caller allows it, and its horizontal padding comes from
        // the margin_general_medium dimension resource instead of a fixed dp value.
        if(showButton){
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 24.dp,
                        end = dimensionResource(R.dimen.margin_general_medium),
                        bottom = 0.dp
                    ),
                buttonText = buttonText,
                currentColor = Color(containerColor),
                contentColor = Color(contentColor),
                onClickButton = onButtonClick
            )
        }

    }
}
