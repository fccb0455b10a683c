/*
 * Runs the questionnaire screen's required-question check on each broadcast and posts the Boolean
 * to validationLiveData, the same outcome that dispatchValidation gives.
 */
package induction.form

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class QuestionnaireValidationReceiver(
    private val viewModel: QuestionnaireFormViewModel
): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        viewModel.validationLiveData.value = FormMapper.checkQuestionsForm(viewModel.currentForm)
    }
}
