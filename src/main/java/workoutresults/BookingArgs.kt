package workoutresults

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout

/**
 * BookingWorkoutActivity's argument (what Safe Args would generate, written from its navArgs() caller): the booked class's
 * access to its workout, the "booking" extra.
 */
data class BookingArgs(val booking: AccessToWorkout) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingArgs = BookingArgs(
            BundleCompat.getParcelable(bundle, "booking", AccessToWorkout::class.java)
                ?: throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue"))
    }
}
