/*
 * Closes the reorder-workout screen by finishing its activity, without setting a result.
 */
package com.zalnerix.workout.activities

internal class ReorderableWorkoutCloseAction(
    private val activity: ReorderableWorkoutActivity,
) : () -> Unit {

    override fun invoke() = activity.finish()
}
