package workoutresults

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout

/**
 * BookingWorkoutActivity's argument (what Safe Args would generate, written from its navArgs() caller): the booked class's
 * access to its workout, the "accessToWorkout" extra (ActionToNavToBookingWorkout's argument).
 */
data class BookingArgs(val booking: AccessToWorkout) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingArgs = BookingArgs(
            BundleCompat.getParcelable(bundle, "accessToWorkout", AccessToWorkout::class.java)
                ?: throw IllegalArgumentException("Required argument \"accessToWorkout\" is missing and does not have an android:defaultValue"))
    }
}
