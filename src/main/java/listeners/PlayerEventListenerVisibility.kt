package listeners

import com.google.android.exoplayer2.ui.PlayerControlView
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

/**
 * Shows the component's play icon together with the player controls and hides it with them.
 */
class PlayerEventListenerVisibility(private val exerciseComponent: PlayerExerciseComponent) :
    PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        exerciseComponent.playIcon.visibility = visibility
    }
}
