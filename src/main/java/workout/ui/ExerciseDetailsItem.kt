package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import components.ExerciseMedia
import components.ExerciseMediaPlayers
import components.rememberExoPlayer
import components.rememberExoPlayerForImageExercise
import app.workout.navigation.ExerciseForDetailExercise

/**
 * Lazy-list item content that shows the exercise's image and embedded video in one media block.
 */
internal class ExerciseDetailsItem(
    private val exercise: ExerciseForDetailExercise
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // Nothing changed: skip this item
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both players are remembered, so they survive recomposition of this item instead of
            // being rebuilt each time.
            val player = rememberExoPlayerForImageExercise(exercise.image, null)

            val player3 = rememberExoPlayer(exercise.videoEmbedded, null)

            ExerciseMedia(
                players = ExerciseMediaPlayers(player, player3),
                composer = composer,
                changed = 0
            )
        }
    }
}
