/*
 * Adapts a text into a two-argument composable lambda that calls BookingWorkoutViewModel.label
 * with the composer, the text and flags with its lowest bit set.
 */
package app.duration

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TimerLabelContent(val text: String, val flags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        BookingWorkoutViewModel.label(
            (flags or 1),
            p1,
            text
        )
    }
}
