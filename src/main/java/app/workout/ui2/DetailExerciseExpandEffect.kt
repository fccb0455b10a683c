/*
 * Callable suspending effect that passes its sheet state and q3_2.Expanded to w6_2.b.
 */
package app.workout.ui2

import f0.p3_2
import f0.q3_2
import f0.w6_2

class DetailExerciseExpandEffect(private val sheetState: p3_2) {
    suspend operator fun invoke() {
        w6_2.b(sheetState, q3_2.Expanded)
    }
}
