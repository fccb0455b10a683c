/*
 * Lambda that draws NoSavedWorkouts with the stored flags, lowest bit set, ignoring changed.
 */
package app.workout.ui2

import androidx.compose.runtime.Composer

internal class ChangedFlagsLambda(val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        NoSavedWorkouts(composer, flags or 0b0001)
    }
}
