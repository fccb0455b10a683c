package workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import app.centertab.MessageDialog
import app.duration.TimerCard
import workout.ui.SpacerComposables.spacerLambda110
import workout.ui.SpacerComposables.spacerLambda24
import app.workout.navigation.ExerciseForDetailExercise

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
    // One dialog flag is shared by every series card's detail action, the footer and the
    // MessageDialog below, so any of them can open the same dialog.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val isSuperserie = exerciseUi.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    // Tab 0 shows the series list and tab 1 shows description and muscle data. Any other value
    // shows only the spacers. remember keeps the tab across recompositions but not across a
    // configuration change.
    val selectedTab = remember { mutableStateOf(0) }

    LazyColumn(
        modifier = modifier.background(colorResource(R.color.white))
    ) {
        item {
            RewardsRequestedItem(
                onClickAction = onBackClick,
                onClickDetail = onClickNavToHistorical,
                textColor = color,
            )
        }

        // While loading, only the header row and the timer item are shown, and the trailing 110dp
        // spacer is left out too.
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

            // Gap between the tabs and the content of the selected tab.
            item { spacerLambda24() }

            if (selectedTab.value == 0) {
                // One card per series. The title format gets numberSerie, so series 3 renders
                // through txt_serie_count, or txt_lap_count for an exercise in a superset.
                items(exerciseUi.series) { seriesItem ->
                    TimerCard(
                        modifier = Modifier.padding(16.dp),
                        activeColor = Color(color),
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
                // Each detail block below is added only when its data is present, so tab 1 can be
                // empty apart from the spacers.
                if (!exerciseUi.description.isNullOrBlank()) {
                    item {
                        ExerciseDescriptionContent(
                            state = exerciseUi
                        )
                    }
                }
                if (!exerciseUi.observationsStaff.isNullOrBlank()) {
                    item {
                        AnnotationsContent(
                            state = exerciseUi
                        )
                    }
                }
                // An idMuscleGroup of -1 hides the muscle group item.
                if (exerciseUi.idMuscleGroup != -1) {
                    item {
                        MuscleGroupItem2(
                            uiState = exerciseUi
                        )
                    }
                }
                // Both muscleGroupSet and muscleGroup must be non-blank for this item to show.
                if (!exerciseUi.muscleGroupSet.isNullOrBlank() && !exerciseUi.muscleGroup.isNullOrBlank()) {
                    item {
                        WorkoutNameItem(
                            uiState = exerciseUi
                        )
                    }
                }
            }

            // Bottom padding so the last item can scroll clear of the screen edge.
            item { spacerLambda110() }
        }
    }

    // Placed outside the LazyColumn so it does not scroll with the list. The dismiss callback
    // flips the shared flag, which closes the dialog when it is open.
    MessageDialog(
        show = showConfirmDialog.value,
        title = stringResource(R.string.txt_must_workout_assigned),
        message = "",
        confirmText = stringResource(R.string.txt_ok),
        cancelText = "",
        color = Color(color),
        onConfirm = { showConfirmDialog.value = !showConfirmDialog.value },
        onCancel = { showConfirmDialog.value = !showConfirmDialog.value }
    )
}
