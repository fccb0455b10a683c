package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/**
 * The legacy diary's action to the rewards tutorial (RewardsTutorialActivityArgs): whether it opens
 * before the rewards themselves.
 */
data class ShowRewards(
    val openBeforeRewards: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_show_rewards
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("openBeforeRewards", openBeforeRewards)
        }
}
