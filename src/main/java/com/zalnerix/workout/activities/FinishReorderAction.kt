/*
 * Invoking it finishes the super-serie reorder activity it wraps.
 */
package com.zalnerix.workout.activities

class FinishReorderAction(private val activity: ReorderableSuperSerieActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
