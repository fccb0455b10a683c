/*
 * Handles a click on a response view in one of two modes chosen by ind. Mode 0 treats reference as
 * a ResultDialogFragment, passes holderReference as the chosen Satisfaction to the ResultData
 * listener, then closes the dialog. Any other ind treats options as a radio-button group: it
 * checks only the clicked button, builds the selected responses from the QuestionFormState in
 * holderReference, stores them in question.result and broadcasts an intent through reference as a
 * Context. The constructor fields are untyped, so the caller must pass the types that match ind,
 * or the casts throw.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.questionnaires.QuestionFormState
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.io.Serializable

class ResponseClickListener(
    val options: Serializable,
    val holderReference: Any,
    val reference: Any,
    val ind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (ind) {
            0 -> {
                (reference as ResultDialogFragment).apply {
                    (options as ResultData).satisfactionListener?.onSatisfactionSelected(
                        holderReference as Satisfaction
                    )
                    // Dismissing comes after the listener call, so the choice is delivered before
                    // the dialog closes.
                    dismiss()
                }
            }

            else -> {
                (options as ArrayList<RadioButton>).apply {
                    forEach {
                        // Exclusive selection is done by hand by comparing ids, so every button
                        // needs a distinct id from the others.
                        it.isChecked = (it.id == view.id)
                    }
                    val optionsSelected = ArrayList<FormMapper.FormResponse>()
                    // The index is -1 when the clicked view is not in the list; optionsSelected
                    // then stays empty. Otherwise the index is used on question.options, which
                    // relies on buttons and options sharing the same order.
                    val indexOptionSelected = indexOfFirst { it.isChecked }
                    (holderReference as QuestionFormState).apply {
                        if (indexOptionSelected != -1) {
                            if (isMultiple) {
                                val idOptionSelected =
                                    question.options[indexOptionSelected].idOption
                                val multipleResponse = response
                                if (multipleResponse != null) {
                                    // With an earlier response, a different option replaces it in
                                    // a copy and sets question.update, while the same option keeps
                                    // the response and clears update.
                                    if (multipleResponse.idOption != idOptionSelected) {
                                        val currentResponse = response?.copy()
                                        currentResponse?.idOption =
                                            question.options[indexOptionSelected].idOption
                                        currentResponse?.let { optionsSelected.add(it) }
                                        question.update = true
                                    } else {
                                        response?.let { optionsSelected.add(it) }
                                        question.update = false
                                    }
                                } else {
                                    // With no prior response, the clicked option joins the
                                    // existing results in optionsSelected, which replaces
                                    // question.result below; updateResults checks them all.
                                    val currentResults = question.result
                                    if (currentResults != null) {
                                        // Dropping any result with the same id stops repeated
                                        // clicks from adding duplicates: results [A, B] and a
                                        // click on B give [A], then [A, B].
                                        optionsSelected.addAll(currentResults.filter { it.idOption != idOptionSelected })
                                    }
                                    optionsSelected.add(
                                        FormMapper.FormResponse(idOption = idOptionSelected)
                                    )
                                    updateResults(options, optionsSelected)
                                }
                            } else {
                                // A single-choice question keeps only the clicked option.
                                optionsSelected.add(
                                    FormMapper.FormResponse(
                                        idOption = question.options[indexOptionSelected].idOption
                                    )
                                )
                            }
                        }
                        // The result is replaced even when the list is empty, and the broadcast
                        // below is sent on every click.
                        question.result = optionsSelected
                        (reference as Context).sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
                    }
                }
            }
        }
    }
}
