/*
 * Draws one full-width card per self-assigned workout in a lazy list. The workout at the lazy
 * index supplies the card label, built with userLabel, and the card content, which receives
 * isEditable as canEditItems. The card is asked to load its image, and its height comes from a
 * dimension resource.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

class SelfAssignedWorkoutItems(
	private val items: List<SelfAssignedWorkout>,
	private val userLabel: String,
	index: Int,
	private val onWorkoutClick: Function2<*, *, *>,
	private val isEditable: Boolean
) : @Composable (LazyItemScope.(Int) -> Unit) {
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		val currentWorkout = items[index]
		PhotoCard(
			label = currentWorkout.label(userLabel),
			onClick = SelfAssignedWorkoutClick(onWorkoutClick, currentWorkout),
			isLoadingImage = true,
			modifier = Modifier
				.padding(horizontal = 16.dp, vertical = 8.dp)
				.fillMaxWidth()
				.height(dimensionResource(R.dimen.height_card_self_training)),
		) {
			SelfAssignedWorkoutContent(
				workout = currentWorkout,
				canEditItems = isEditable
			)
		}
	}
}
