package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/**
 * The legacy diary's action to the fan zone (the challenges' section of an ad): the challenge to open
 * (-1 for none, the list) and its name, null when none.
 */
data class ActionNavToFanZone(
    val idChallenge: Int,
    val challengeName: String?
) : NavDirections {
    override val actionId: Int = R.id.action_nav_to_fan_zone
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("idChallenge", idChallenge)
            putString("challengeName", challengeName)
        }
}
