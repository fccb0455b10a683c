/*
 * Shows one exercise's media as a lazy list item. The item's image URL and embedded video link are
 * wrapped in a PlayerComponentConfig and handed to PlayerExercise.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.PlayerComponentConfig
import app.ui.components.PlayerExercise
import app.ui.components.PlayerPreviewImage
import app.ui.components.PlayerVideo
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * A local helper class that implements the invoke operator for LazyItemScope
 * to draw the exercise player (preview image and embedded video).
 */
private class ExerciseMediaItem(private val item: WorkoutExerciseItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope, composer: Composer, changed: Int
    ) {
        // Both fields are passed through unchanged, with null as the second argument of each
        // wrapper. Nothing here checks whether the image URL or video link is present.
        val content: @Composable () -> Unit = {
            PlayerExercise(
                config = PlayerComponentConfig(
                    image = PlayerPreviewImage(url = item.image, null),
                    video = PlayerVideo(
                        embeddedLink = item.videoEmbedded, null
                    )
                )
            )
        }
        // The content runs with the composer passed in from the lazy list and a fixed value of 1.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
