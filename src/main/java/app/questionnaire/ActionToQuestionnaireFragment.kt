/*
 * Navigation action to the questionnaire fragment carrying the selected StateQuestionnaireItem
 * under the key questionnaireSelected, the same key QuestionnaireFragmentArgs.fromBundle reads.
 * Each read of arguments builds a new Bundle, preferring Parcelable over Serializable based on the
 * item's class and throwing UnsupportedOperationException if it is neither.
 */
package app.questionnaire

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class ActionToQuestionnaireFragment(
    val questionnaireSelected: StateQuestionnaireItem
) : NavDirections {
    override val actionId = R.id.action_to_questionnaire_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putParcelable("questionnaireSelected", this.questionnaireSelected as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                result.putSerializable("questionnaireSelected", this.questionnaireSelected as Serializable)
            } else {
                // Reached only when the class implements neither interface, so in that case no
                // Bundle is ever returned.
                throw UnsupportedOperationException(StateQuestionnaireItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
