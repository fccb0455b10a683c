package diary

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The diary screen as app/dialogs/ActionClickListener reads it (kind 4: a booked video call in the
 * diary opens its scheduled call through [navController]). Written from that caller: only what it reads.
 */
class DiaryFragment : Fragment() {

    /** The diary's navigation, set when its view is created. */
    lateinit var navController: NavController

    companion object {
        /** The diary's id, read with the fragment by the click listener. */
        const val DIARY_ID: Int = 0
    }
}
