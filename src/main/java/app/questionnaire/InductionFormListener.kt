/*
 * On dialog confirmation, hides the induction form's linear layout while keeping its space, shows
 * the frame layout, then asks the view model to send the form.
 */
package app.questionnaire

import android.view.View
import app.dialogs.InfoDialogFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment

class InductionFormListener(private val fragment: InductionFormFragment): InfoDialogFragment.InfoClickListener {

    override fun onClick() {
        fragment.binding.linearLayout.visibility = View.INVISIBLE
        fragment.binding.frameLayout.visibility  = View.VISIBLE

        fragment.viewModel.sendInductionForm()
    }

}
