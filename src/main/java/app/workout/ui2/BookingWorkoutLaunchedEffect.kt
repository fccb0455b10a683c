package app.workout.ui2

import f0.p3_2

class BookingWorkoutLaunchedEffect(private val state: p3_2) {
    /**
     * Suspends, so it has to be called from a coroutine, for example a launched effect.
     */
    suspend operator fun invoke() {
        state.i()
    }
}
