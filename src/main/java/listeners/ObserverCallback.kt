package listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import adapters.QuestionnaireAdapter
import app.questionnaire.ActionToQuestionnaireFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment

/**
 * The questionnaire list's observer, written from the fragment that builds it (the app's other
 * `(kind, target)` observers hold no case for it): kind 21 shows the member's questionnaires
 * (SelectQuestionnairesViewModel.questionnairesLiveData; null shows the generic error), a row
 * opening its questionnaire while the list is the current destination.
 */
class ObserverCallback(val kind: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as SelectQuestionnairesFragment
        @Suppress("UNCHECKED_CAST")
        val questionnaires = value as List<StateQuestionnaireItem>?
        fragment.binding.frameLayout.visibility = View.GONE
        if (questionnaires == null) {
            Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            return
        }
        val textColor = fragment.viewModel.settingsRepository.customAppRepository.getPrimaryColor()
        fragment.binding.recyclerView.adapter = QuestionnaireAdapter(questionnaires, textColor) { item ->
            val navController = fragment.navController
            if (navController.currentDestination?.getAction(R.id.action_to_questionnaire_fragment) != null) {
                navController.navigate(ActionToQuestionnaireFragment(item))
            }
        }
    }
}
