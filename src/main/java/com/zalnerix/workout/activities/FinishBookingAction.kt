/*
 * Invoking it finishes the booking activity it was built with.
 */
package com.zalnerix.workout.activities

class FinishBookingAction(private val activity: BookingWorkoutActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
