package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.PlayerComponentConfig
import app.ui.components.PlayerExercise
import app.ui.components.PlayerPreviewImage
import app.ui.components.PlayerVideo
import app.workout.navigation.ExerciseForDetailExercise

/**
 * Lazy-list item content that shows the exercise's image and embedded video in one media block
 * (the kit's PlayerExercise: the preview image, then the video).
 */
@Composable
internal fun LazyItemScope.ExerciseDetailsItem(
    exercise: ExerciseForDetailExercise
) {
    PlayerExercise(
        config = PlayerComponentConfig(
            image = PlayerPreviewImage(exercise.image, null),
            video = PlayerVideo(exercise.videoEmbedded, null)
        )
    )
}
