/*
 * Renders the card at one position of a lazy list of self-assigned items. It looks up the item by
 * the lazy index, labels the PhotoCard with the item's label for userLabel, and hands that same
 * item to onItemClick when tapped. Card width and height come from dimension resources, with 4dp
 * padding on every side.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

class SelfAssignedItemRenderer(
	private val items: List<SelfAssignedListItem>,
	private val userLabel: String,
	index: Int,
	private val onItemClick: (SelfAssignedListItem) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit) {
	@Composable
	override fun invoke(item: LazyItemScope, index: Int) {
		// The index must lie within items; SelfAssignedRow declares items.size entries, so indices
		// match.
		val currentItem = items[index]
		PhotoCard(
			label = currentItem.label(userLabel),
			onClick = { onItemClick(currentItem) },
			modifier = Modifier
				.padding(4.dp)
				.width(dimensionResource(R.dimen.width_card_self_training_workout))
				.height(dimensionResource(R.dimen.height_card_self_training)),
		) {
			SelfAssignedContent(currentItem)
		}
	}
}
