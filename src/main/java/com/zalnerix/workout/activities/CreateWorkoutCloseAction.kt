/*
 * Closes the create-workout screen by finishing its activity, without setting a result.
 */
package com.zalnerix.workout.activities

internal class CreateWorkoutCloseAction(
    private val activity: CreateWorkoutActivity,
) : () -> Unit {

    override fun invoke() = activity.finish()
}
