/*
 * Wraps a ToolbarExerciseConfig as a no-argument function that runs its onClickBack callback.
 */
package app.duration

import kotlin.jvm.internal.Lambda

class InvokeFirstCallback(val state: ToolbarExerciseConfig) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.onClickBack.invoke()
    }
}
