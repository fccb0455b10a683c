/*
 * Re-checks the induction form whenever a broadcast arrives and publishes the Boolean outcome
 * through formValidLiveData.
 */
package induction.form

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class AssistantFormValidationReceiver(
    private val viewModel: InductionFormViewModel,
): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // currentForm must already hold a loaded form, or this lateinit read throws.
        viewModel.formValidLiveData.value = FormMapper.checkQuestionsForm(viewModel.currentForm)
    }

}
