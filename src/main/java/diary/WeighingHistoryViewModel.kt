package diary

import androidx.navigation.NavController

/**
 * What app/ui/listeners2/ClickDispatcher (kind 3) reads with a diary item: a booked service in the
 * diary opens the external activity (cancel the appointment) through [navController]. Written from that
 * caller: only what it reads.
 */
class WeighingHistoryViewModel(
    @JvmField val navController: NavController
) {
    companion object {
        /** The value read with the view model by the click dispatcher. */
        const val DEFAULT_VALUE: Int = 0
    }
}
