/*
 * Typed navigation arguments for the questionnaire screen. fromBundle rebuilds them from a Bundle
 * written under the key questionnaireSelected, such as the one ActionToQuestionnaireFragment
 * produces, and fails fast on a missing key, an unsupported type or a null value.
 */
package app.questionnaire

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class QuestionnaireFragmentArgs(
    val questionnaireSelected: StateQuestionnaireItem
) : NavArgs {

    /** The questionnaire, under the name its readers use (QuestionnaireFragment, ClickAction 21). */
    val item: StateQuestionnaireItem get() = questionnaireSelected

    // dentro de QuestionnaireFragmentArgs
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
            // The class loader is set before reading so the stored Parcelable or Serializable item
            // can be resolved to its class.
            bundle.classLoader = QuestionnaireFragmentArgs::class.java.classLoader
            require(bundle.containsKey("questionnaireSelected")) { "Required argument \"questionnaireSelected\" is missing and does not have an android:defaultValue" }
            if (!Parcelable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java) && !Serializable::class.java.isAssignableFrom(StateQuestionnaireItem::class.java)) {
                throw UnsupportedOperationException(StateQuestionnaireItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the key is present but holds null, IllegalArgumentException is thrown instead of
            // an args object being built.
            val value = bundle.get("questionnaireSelected") as StateQuestionnaireItem? ?: throw IllegalArgumentException("Argument \"questionnaireSelected\" is marked as non-null but was passed a null value.")
          return QuestionnaireFragmentArgs(value)
        }
    }

}
