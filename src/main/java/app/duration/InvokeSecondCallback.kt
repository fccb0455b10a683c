/*
 * Wraps a ToolbarExerciseConfig as a no-argument function that runs its onClickNavToHistorical
 * callback.
 */
package app.duration

import kotlin.jvm.internal.Lambda

class InvokeSecondCallback(val state: ToolbarExerciseConfig) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.onClickNavToHistorical.invoke()
    }
}
