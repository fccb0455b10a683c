/*
 * Rebuilds the terms screen's two arguments, the register data and the centre info, from a
 * navigation Bundle. fromBundle reads each key in turn and fails fast: a missing key or a null
 * value throws IllegalArgumentException, and a declared type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package app.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class SignUpTermsConditionsFragmentArgs(val registerData: RegisterData,
        val centerToken: CenterRegisterInfo) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTermsConditionsFragmentArgs {
            // Points the Bundle at this class's loader so the app's own Parcelable or Serializable
            // classes can be recreated when the values are read.
            bundle.classLoader = SignUpTermsConditionsFragmentArgs::class.java.classLoader
            val __registerData : RegisterData?
            if (bundle.containsKey("registerData")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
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
            // centerToken is checked only after registerData has succeeded, so when both keys are
            // missing the error names registerData.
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
            // Both values are non-null here, since every other path has thrown.
            return SignUpTermsConditionsFragmentArgs(__registerData, __centerToken)
        }
    }
}
