/*
 * Carries the register form's data and the chosen centre's info to the sign-up steps as navigation
 * directions. actionId names the navigation action, and arguments packs both values into a Bundle
 * under the keys registerData and centerToken, the same keys the steps' Args classes read back in
 * fromBundle. The Bundle is rebuilt on every read of arguments.
 */
package app.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionToStepsSignUp(val registerData: RegisterData, val centerToken: CenterRegisterInfo) :
    NavDirections {
    override val actionId: Int = R.id.action_to_steps_sign_up

	@Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The choice rests on the declared class, not the instance. Parcelable is tried first, so
        // a type implementing both interfaces goes in as Parcelable. A type implementing neither
        // throws UnsupportedOperationException on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putParcelable("registerData", this.registerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
            result.putSerializable("registerData", this.registerData as Serializable)
        } else {
            throw UnsupportedOperationException(RegisterData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putParcelable("centerToken", this.centerToken as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
            result.putSerializable("centerToken", this.centerToken as Serializable)
        } else {
            throw UnsupportedOperationException(CenterRegisterInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
