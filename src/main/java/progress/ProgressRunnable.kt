package progress

import android.view.View
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/**
 * Shows the share of the routine's sessions done (written from its caller, WorkoutEventListener's sessions case,
 * which posts it at most once a day): on the session list's progress snackbar, the percentage as text and bar;
 * its close icon hides it again. [kind] is the screen the caller posts it for: 3, the session list.
 */
class ProgressRunnable(private val percentage: Int, private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val fragment = target as SessionsTrainingFragment
                val snackbar = fragment.binding.snackbarInclude
                snackbar.percentText.text = fragment.getString(R.string.txt_percentage_text, percentage)
                snackbar.progressBar.progress = percentage
                snackbar.closeIcon.setOnClickListener { snackbar.root.visibility = View.GONE }
                snackbar.root.visibility = View.VISIBLE
            }
        }
    }
}
