/*
 * Suspending effect that shows the booking bottom sheet; since show() suspends, invoke returns
 * only once the sheet is shown or the call is cancelled.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class BookingWorkoutEffectHandler(
	private val bookingState: ModalBottomSheetState
) : suspend CoroutineScope.() -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		bookingState.show()
	}
}
