/*
 * Navigation arguments for adding or replacing an exercise: an Int action and an
 * AddOrReplaceBasicData value. fromBundle rebuilds them from a Bundle and throws on a missing key,
 * an unsupported type or a null value.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class AddOrReplaceExerciseActivityArgs(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseActivityArgs {
            // Sets the class loader so the bundle can unmarshal AddOrReplaceBasicData when it is
            // read below.
            bundle.setClassLoader(AddOrReplaceExerciseActivityArgs::class.java.classLoader)
            val action: Int = if (bundle.containsKey("action")) {
                bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Presence is checked before the type check, so a missing key reports
            // IllegalArgumentException rather than UnsupportedOperationException.
            if (!bundle.containsKey("basicData")) {
                throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) &&
                !Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)
            ) {
                throw UnsupportedOperationException(
                    AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type fails this cast with ClassCastException; a key
            // holding null passes it and is caught by the next check.
            val basicData: AddOrReplaceBasicData? = bundle.get("basicData") as AddOrReplaceBasicData?
            if (basicData == null) {
                throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
            }
            return AddOrReplaceExerciseActivityArgs(
                action = action,
                basicData = basicData
            )
        }
    }
}
