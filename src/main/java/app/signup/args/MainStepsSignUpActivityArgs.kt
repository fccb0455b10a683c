/*
 * Holds the two required navigation arguments for the sign-up steps activity and rebuilds them
 * from a Bundle. fromBundle reads each key in turn, checks that the target type can be stored in a
 * Bundle, casts the stored value, and throws when a key is absent or maps to null, so any returned
 * instance has both values. Registration data is checked before center info, so when both are bad
 * the registerData error is the one reported.
 */
package app.signup.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class MainStepsSignUpActivityArgs(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainStepsSignUpActivityArgs {
            // Setting the class loader lets the bundle unparcel the app's own Parcelable or
            // Serializable classes when get is called below.
            bundle.setClassLoader(MainStepsSignUpActivityArgs::class.java.classLoader)
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                // Only Parcelable or Serializable types are read this way; any other type fails
                // with UnsupportedOperationException before the value is read.
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    __registerData = bundle.get("registerData") as RegisterData?
                } else {
                    throw UnsupportedOperationException(RegisterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__registerData == null) {
                    throw IllegalArgumentException("Argument \"registerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key cannot be filled in and the call
                // fails.
                throw IllegalArgumentException("Required argument \"registerData\" is missing and does not have an android:defaultValue")
            }
            val __centerToken : CenterRegisterInfo?
            if (bundle.containsKey("centerToken")) {
                // Same check and cast as for registerData, applied to the center info under its
                // own key.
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
            // Both locals are smart-cast to non-null here, since every null or missing path above
            // throws.
            return MainStepsSignUpActivityArgs(__registerData, __centerToken)
        }
    }
}
