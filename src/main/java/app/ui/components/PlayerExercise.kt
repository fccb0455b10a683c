/*
 * Embeds a View-based exercise player in Compose and maps screen lifecycle events to playback
 * commands. A remembered action records the last command. Reading it inside AndroidView's update
 * block reruns that block when it changes, which then pauses or releases the player. The preview
 * image and media are set up once, guarded by a flag, on the first update pass.
 */
package app.ui.components

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent
import androidx.compose.ui.res.dimensionResource
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun PlayerExercise(config: PlayerComponentConfig) {
	// Survives recomposition, so the preview and media loading run only once per composition
	// entry.
	var isVideoSetUp by remember { mutableStateOf(false) }
	var action by remember { mutableStateOf<PlaybackAction?>(null) }

	OnLifecycleEvent { event ->
		when (event) {
			Lifecycle.Event.ON_PAUSE -> action = PlaybackAction.PAUSE
			// Only a pending PAUSE is cleared, so a STOP from destroy is never undone. Playback is
			// not restarted here.
			Lifecycle.Event.ON_RESUME -> if (action == PlaybackAction.PAUSE) action = null
			Lifecycle.Event.ON_DESTROY -> action = PlaybackAction.STOP
			else -> {}
		}
	}

	AndroidView(
		factory = { context ->
			PlayerExerciseComponent(
				context,
				null,
			)
		},
		modifier = Modifier
			.fillMaxWidth()
			.height(dimensionResource(R.dimen.size_video_workout)),
		update = {
			if (!isVideoSetUp) {
				it.loadPreviewImage(
					previewImageUrl = config.image.urlCustom,
					previewGifUrl = config.image.urlBasic
				)
				// Media is set up when either URL is non-blank; with both null or blank, the play
				// icon is hidden.
				if (!config.video.urlCustom.isNullOrBlank() ||
					!config.video.urlBasic.isNullOrBlank()
				) {
					it.setupMedia(
						webViewUrl = config.video.urlCustom,
						videoUrlParam = config.video.urlBasic
					)
				} else {
					it.playIcon.visibility = View.GONE
				}
				// Setting this stops the setup from running again on later update passes.
				isVideoSetUp = true
			}

			when (action) {
				PlaybackAction.PAUSE -> it.player.playWhenReady = false
				// A null action, as after resume, falls through and leaves the player untouched.
				PlaybackAction.STOP -> it.releasePlayer()
				else -> {}
			}
		}
	)
}
