/*
 * Reads the birthday step's arguments, the register data and the centre info, from a Bundle under
 * the keys ActionToStepsSignUp writes. Each key is required and must be non-null: a missing or
 * null value throws IllegalArgumentException, and a declared type fitting neither Parcelable nor
 * Serializable throws UnsupportedOperationException. @JvmField exposes both properties to Java
 * callers as plain public fields.
 */
package app.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class StepsDateBirthdayFragmentArgs(@JvmField val registerData: RegisterData,
        @JvmField val centerToken: CenterRegisterInfo) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsDateBirthdayFragmentArgs {
            // Without this loader the Bundle could fail to recreate the app's own classes when
            // unparcelling.
            bundle.classLoader = StepsDateBirthdayFragmentArgs::class.java.classLoader
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // bundle.get returns whatever is stored, and the cast throws
                    // ClassCastException if that is not a RegisterData.
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
            }
            // The same checks as for registerData, in this order: presence, declared type, then
            // null.
            val __centerToken : CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
                if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                    __centerToken = bundle.get("centerToken") as CenterRegisterInfo?
                } else {
                    throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__centerToken == null) {
                    throw IllegalArgumentException("Argument \"centerToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"centerToken\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values have passed every check.
            return StepsDateBirthdayFragmentArgs(__registerData, __centerToken)
        }
    }
}
