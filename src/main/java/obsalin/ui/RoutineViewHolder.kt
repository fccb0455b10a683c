/*
 * Header row holder keeping the state that its listeners share: objective names by id, the chosen
 * routine id with -1 meaning all routines, and the pending search timer that SearchTextWatcher
 * cancels and replaces on each edit.
 */
package obsalin.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import binding.ContentObsaLinHeaderBinding
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer

class RoutineViewHolder(
    @JvmField val delegate: ObsaLinActions,
    routineNames: HashMap<Int, String>,
    @JvmField val childFragmentManager: FragmentManager,
    val binding: ContentObsaLinHeaderBinding,
    @JvmField val rowIndex: Int
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField val routineNames: Map<Int, String> = routineNames
    val searchInput: TextInputEditText = binding.itemSearchTrainingPlan.etObsaLin
    var selectedRoutineId: Int = -1
    var searchTimer: Timer? = null

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
