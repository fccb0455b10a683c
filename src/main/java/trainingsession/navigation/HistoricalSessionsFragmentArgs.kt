/*
 * Rebuilds the historical sessions screen's arguments from a Bundle. It checks each key in turn:
 * "exercise" and "executions" are required and non-null, while "isEditable" and
 * "hideEditComponents" fall back to true and false when absent. The first problem found raises an
 * exception, so a bad bundle never yields a partly filled instance.
 */
package trainingsession.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

data class HistoricalSessionsFragmentArgs(
    @JvmField val exercise: Exercise,
    val executions: Array<Execution>,
    val isEditable: Boolean = true,
    val hideEditComponents: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoricalSessionsFragmentArgs {
            // The bundle's class loader is set to this class's own so that Exercise and Execution
            // objects can be unmarshalled from it.
            bundle.classLoader = HistoricalSessionsFragmentArgs::class.java.classLoader
            val exercise: Exercise?
            if (bundle.containsKey("exercise")) {
                if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
                    Serializable::class.java.isAssignableFrom(Exercise::class.java)
                ) {
                    // A value of another type under "exercise" fails this cast with
                    // ClassCastException rather than the IllegalArgumentException used for missing
                    // or null values.
                    exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (exercise == null) {
                    throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            }
            val executions: Array<Execution>?
            if (bundle.containsKey("executions")) {
                val executionsParcelableArray = bundle.getParcelableArray("executions")
                if (executionsParcelableArray != null) {
                    // Each element is cast one by one to Execution, so a stray element of another
                    // type throws ClassCastException. An empty stored array gives an empty Array.
                    executions =
                        Array(executionsParcelableArray.size) { executionsParcelableArray[it] as Execution }
                } else {
                    throw IllegalArgumentException("Argument \"executions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
            }
            // A key that is absent takes the same default as the constructor, true here and false
            // for hideEditComponents. A key that is present uses its stored value.
            val isEditable = if (bundle.containsKey("isEditable")) {
                bundle.getBoolean("isEditable")
            } else true
            val hideEditComponents = if (bundle.containsKey("hideEditComponents")) {
                bundle.getBoolean("hideEditComponents")
            } else false
            return HistoricalSessionsFragmentArgs(
                exercise,
                executions,
                isEditable,
                hideEditComponents
            )
        }
    }
}
