/*
 * Adds a self-assigned section to a lazy list: a leading spacer item, one rendered card per entry
 * with no key and a content type from SelfAssignedItemMapper, then a trailing section spacer.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

class SelfAssignedRow(
	private val items: List<SelfAssignedListItem>,
	private val userLabel: String,
	private val index: Int,
	private val onItemClick: (SelfAssignedListItem) -> Unit
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		scope.item {
			bottomSpacerLambda()
		}
		scope.items(
			items.size,
			null,
			SelfAssignedItemMapper(items, NullResultLambda),
			SelfAssignedItemRenderer(items, userLabel, index, onItemClick)
		)
		scope.item {
			sectionSpacerLambda()
		}
	}
}
