/*
 * Composes a full-screen detail sheet for one exercise bank item. A scrolling column holds a back
 * header, a media player, the title, the description and, for some objective types, a muscle-group
 * section. Below it sits a bottom button that hands the same item back to the caller to add or
 * replace. The button's colors come from the injected SettingsRepository.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.duration.MuscleGroups
import app.duration.ToolbarIcon
import app.ui.components.header
import app.repository.SettingsRepository
import app.ui.components.ActionButton
import app.ui.components.PlayerComponent
import app.ui.components.PlayerComponentConfig
import app.ui.components.PlayerPreviewImage
import app.ui.components.PlayerVideo
import app.ui.components.ToolbarConfig
import app.ui.support.labelPrimaryTextStyle
import app.ui.support.titleExerciseTextStyle
import app.ui.support.weakBodyTextStyle
import app.workout.model.WorkoutMuscleGroups
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import org.koin.androidx.compose.get

/**
 * isReplaceExercise changes only the button label; the click callback is the same in both modes
 * and always receives the exercise that was displayed.
 */
@Composable
fun ShowExerciseBankSheet(
    onBackPressed: () -> Unit,
    exercise: ExerciseBankItem,
    isReplaceExercise: Boolean,
    settings: SettingsRepository = get(),
    onClickAddOrReplaceExercise: (ExerciseBankItem) -> Unit
) {
    // Button colors are read from the settings on each composition; the repository comes from
    // Koin's get() unless a caller passes one.
    val buttonBackgroundColor = settings.colors.primaryColor()
    val buttonTextColor = settings.colors.secondaryColor()
    // The Scaffold's paddingValues are applied to the column before scrolling, so the content is
    // inset by the bottom bar's height.
    Scaffold(
        bottomBar = {
            ActionButton(
                text = if (isReplaceExercise) {
                    stringResource(R.string.btn_txt_replace)
                } else {
                    stringResource(R.string.txt_btn_add)
                },
                color = buttonBackgroundColor,
                textColor = buttonTextColor,
                onClick = { onClickAddOrReplaceExercise(exercise) }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // No toolbar icon is supplied; only the back button is configured.
                header(
                    toolbarConfig = ToolbarConfig(
                        isBack = true,
                        onClickBack = onBackPressed,
                        colorComponent = colorResource(R.color.white)
                    )
                )
                // The preview gets the main image URL plus an optional secondary one, and
                // PlayerVideo gets both embedded URLs, the custom one first.
                PlayerComponent(
                    PlayerComponentConfig(
                        PlayerPreviewImage(exercise.image.url, exercise.imageSecondary?.url),
                        PlayerVideo(exercise.urlVideoCustomEmbedded, exercise.urlVideoEmbedded)
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = exercise.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = titleExerciseTextStyle()
                )
                Spacer(modifier = Modifier.height(22.dp))
                Text(
                    text = stringResource(R.string.txt_exercise_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = labelPrimaryTextStyle()
                )
                Spacer(modifier = Modifier.height(18.dp))
                // A null description falls back to a fixed placeholder string, so this text is
                // never empty of content because of a missing value.
                Text(
                    text = exercise.description
                        ?: stringResource(R.string.txt_not_description_exercise),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = weakBodyTextStyle()
                )
                // The muscle-group section appears only when idTypeObjetive is 7 or 5; any other
                // value skips straight to the bottom spacer.
                if (exercise.idTypeObjetive == 7 || exercise.idTypeObjetive == 5) {
                    Spacer(modifier = Modifier.height(22.dp))
                    Text(
                        text = stringResource(R.string.txt_muscle_group_label),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = labelPrimaryTextStyle()
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // The icon is looked up from idGroupMuscle through
                    // WorkoutMuscleGroups.getItem.
                    ToolbarIcon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        imageResource = WorkoutMuscleGroups.getItem(exercise.idGroupMuscle).icon
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Missing set or group texts are passed as empty strings rather than null.
                    MuscleGroups(
                        modifier = Modifier.padding(16.dp),
                        textSet = exercise.groupMuscleSet ?: "",
                        textGroupMuscle = exercise.groupMuscle ?: "",
                    )
                }
                // Leaves 152dp of empty space after the last item, in addition to the Scaffold's
                // own content padding.
                Spacer(modifier = Modifier.height(152.dp))
            }
        }
    )
}
