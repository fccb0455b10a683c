/*
 * Renders the detail of one workout exercise in two forms that share no state. The first puts a
 * Scaffold around a lazy list whose rows come from ExerciseDetailContent. It holds the tab,
 * info-modal, observations and rest-time state here and passes them down, so the callbacks save
 * changes upward. The second builds its own list: a toolbar, then either a spinner or the exercise
 * header, description, tabs and a tab-dependent body. In that form any series action opens one
 * shared dialog.
 */
package workout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.centertab.MessageDialog
import app.duration.TimerCard
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import workout.ui.SpacerComposables.spacerLambda110
import workout.ui.SpacerComposables.spacerLambda24

@Composable
fun ExerciseDetailScreen(
    modifier: Modifier = Modifier,
    isRestTimerActive: Boolean,
    themeColor: Long,
    settings: RegionalConfigurationDataSettings,
    exercise: WorkoutExerciseItem,
    hasInWorkoutMode: Boolean,
    onSaveObservations: (String) -> Unit,
    onSaveChangesTimeControl: (TimeControlValue) -> Unit,
    onClickBack: () -> Unit,
    onClickNavToHistorical: () -> Unit,
    onTimeChange: ((WorkoutSeries) -> Unit)? = null,
    onClickActionSection: (WorkoutSeries) -> Unit,
    contenBottomBar: @Composable () -> Unit
) {

    // Controls whether the exercise-info modal inside ExerciseDetailContent is shown; it starts
    // hidden.
    val isShowModalExerciseInfo = remember {
        mutableStateOf(false)
    }
    // Selected tab index, starting at 0, passed down as a MutableState so the content can switch
    // tabs.
    val state = remember { mutableStateOf(0) }
    // Seeded from the exercise's stored observation, or empty when it has none; remember has no
    // key, so a different exercise passed later does not reseed this or restTime.
    val observations = remember { mutableStateOf(exercise.observationMember ?: "") }
    // Rest time formatted by StringUtils.getRestTime from the exercise's raw value and shared as
    // state with the content.
    val restTime = remember { mutableStateOf(StringUtils.getRestTime(exercise.restTime)) }
    val listState = rememberLazyListState()

    // Scaffold places the caller's bottom bar, and its paddingValues pad the list so the last rows
    // are not covered by that bar.
    Scaffold(
        bottomBar = {
            contenBottomBar()
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = modifier
                .padding(paddingValues)
                .background(colorResource(id = R.color.white)),
            state = listState
        ) {
            // Arguments are positional, so their order must follow ExerciseDetailContent's
            // parameter list exactly, including the state holders it reads and writes.
            ExerciseDetailContent(
                isRestTimerActive,
                exercise,
                onClickBack,
                onClickNavToHistorical,
                themeColor,
                state,
                hasInWorkoutMode,
                onTimeChange,
                onClickActionSection,
                settings,
                isShowModalExerciseInfo,
                restTime,
                onSaveChangesTimeControl,
                500,
                observations,
                onSaveObservations
            )
        }
    }

    // System back calls the same onClickBack as the toolbar, so both exits share one path while
    // this screen is composed.
    BackHandler {
        onClickBack()
    }
}

/**
 * The read-only form: an exercise of a workout not (yet) the member's (a template's or a calendar's), its series,
 * description and muscle group; editing asks for the workout to be assigned first.
 */
@Composable
fun ExerciseDetailScreen(
    onBackClick: () -> Unit,
    isLoading: Boolean,
    color: Long,
    exerciseUi: ExerciseForDetailExercise,
    settings: RegionalConfigurationDataSettings,
    onClickNavToHistorical: () -> Unit,
    modifier: Modifier = Modifier
) {
    val showConfirmDialog = remember { mutableStateOf(false) }
    // A superset exercise labels each card as a lap rather than a series.
    val isSuperserie = exerciseUi.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    // 0 shows the series cards and 1 the description, notes and muscle sections; any other value
    // leaves only the spacers.
    val selectedTab = remember { mutableStateOf(0) }

    LazyColumn(
        modifier = modifier.background(colorResource(R.color.white))
    ) {
        // The toolbar is the first row in every state, including while loading.
        item {
            RewardsRequestedItem(
                onClickAction = onBackClick,
                onClickDetail = onClickNavToHistorical,
                textColor = color,
            )
        }

        // While loading, only the spinner follows the toolbar; the details, tabs and trailing
        // spacer appear once loading ends.
        if (isLoading) {
            item { TimeControlItem(theme = color) }
        } else {
            item {
                ExerciseDetailsItem(
                    exercise = exerciseUi
                )
            }

            item {
                DescriptionItem(
                    exercise = exerciseUi
                )
            }

            item {
                TabsItem(
                    tintColor = color,
                    selectedTab = selectedTab
                )
            }

            item { spacerLambda24() }

            if (selectedTab.value == 0) {
                // One card per series; the title fills the chosen string template with
                // numberSerie, and the action section only opens the dialog.
                items(exerciseUi.series) { seriesItem ->
                    TimerCard(
                        modifier = Modifier.padding(16.dp),
                        activeColor = Color(color.toULong()),
                        // Supersets count laps instead of series
                        titleSection = String.format(
                            stringResource(
                                if (!isSuperserie) R.string.txt_serie_count else R.string.txt_lap_count
                            ),
                            seriesItem.numberSerie
                        ),
                        painter = painterResource(id = R.drawable.ic_more_horz),
                        onClickCard = {},
                        onClickActionSection = { showConfirmDialog.value = true }
                    ) {
                        SeriesMetricsContent(
                            settings = settings,
                            series = seriesItem
                        )
                    }
                }

                item {
                    // Receives the dialog state itself, so the footer can also read or raise the
                    // same dialog.
                    WorkoutFooterItem(
                        uiState = exerciseUi,
                        color = color,
                        visibleState = showConfirmDialog
                    )
                }

                item {
                    SeriesSummaryItem(
                        uiState = exerciseUi
                    )
                }

            } else if (selectedTab.value == 1) {
                // Each section below is added only when its data is present, so tab 1 can hold
                // nothing but spacers.
                if (!exerciseUi.description.isNullOrBlank()) {
                    item {
                        ExerciseDescriptionContent(
                            state = exerciseUi
                        )
                    }
                }
                if (!exerciseUi.observationsMember.isNullOrBlank()) {
                    item {
                        AnnotationsContent(
                            state = exerciseUi
                        )
                    }
                }
                // -1 is treated as no muscle group.
                if (exerciseUi.idMuscleGroup != -1) {
                    item {
                        MuscleGroupItem2(
                            uiState = exerciseUi
                        )
                    }
                }
                // Requires both the muscle-group set and the muscle group to be non-blank.
                if (!exerciseUi.muscleGroupSet.isNullOrBlank() && !exerciseUi.muscleGroup.isNullOrBlank()) {
                    item {
                        WorkoutNameItem(
                            uiState = exerciseUi
                        )
                    }
                }
            }

            item { spacerLambda110() }
        }
    }

    // Drawn outside the list and shown while showConfirmDialog is true; confirm and cancel both
    // flip the flag, which closes it.
    MessageDialog(
        show = showConfirmDialog.value,
        title = stringResource(R.string.txt_must_workout_assigned),
        message = "",
        confirmText = stringResource(R.string.txt_ok),
        cancelText = "",
        color = Color(color.toULong()),
        onConfirm = { showConfirmDialog.value = !showConfirmDialog.value },
        onCancel = { showConfirmDialog.value = !showConfirmDialog.value }
    )
}
