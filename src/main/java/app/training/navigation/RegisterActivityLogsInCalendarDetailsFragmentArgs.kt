/*
 * Reads back the single "data" argument that ActionToRegisterLogsInCalendarDetailsFragment and
 * ActionToRegisterLogsInCalendarDetailsDirections write. The value must be present and non-null,
 * or fromBundle throws IllegalArgumentException. If the class implements neither Parcelable nor
 * Serializable, it throws UnsupportedOperationException without reading the value.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class RegisterActivityLogsInCalendarDetailsFragmentArgs(
    val data: RegisterInCalendarDetailsData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarDetailsFragmentArgs {
            bundle.setClassLoader(RegisterActivityLogsInCalendarDetailsFragmentArgs::class.java.classLoader)
                        var __data : RegisterInCalendarDetailsData? = null
            if (bundle.containsKey("data")) {
          if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java) ||
              Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                    // bundle.get returns the stored object untyped. The nullable cast lets a
                    // stored null reach the null check below instead of failing here, while a
                    // value of another type throws ClassCastException.
                    __data = bundle.get("data") as RegisterInCalendarDetailsData?
          } else {
                    throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (__data == null) {
              throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
                } else {
                    throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
                }

            return RegisterActivityLogsInCalendarDetailsFragmentArgs(__data)
        }
    }
}
