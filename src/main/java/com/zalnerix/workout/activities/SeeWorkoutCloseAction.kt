/*
 * Closes the see-workout screen by finishing its activity, without setting a result.
 */
package com.zalnerix.workout.activities

internal class SeeWorkoutCloseAction(
    private val activity: SeeWorkoutActivity,
) : () -> Unit {

    override fun invoke() = activity.finish()
}
