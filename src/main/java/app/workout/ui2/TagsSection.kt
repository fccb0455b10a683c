/*
 * Composes the tags block of a lazy list: a title from string resources, a CardSection, then a
 * 200dp-high, full-width row built by ElementsInARowUploadMultiplePhotos from two slots. Both
 * slots get the same tag list, booking and workout ids, visibleTagCount and tagMetaData, so they
 * describe the same tags. Only TagListContent receives the caller-owned isExpanded state, and only
 * TagListFlow receives onShowIconInfo.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList

class TagsSection(
	private val tagList: TagList,
	private val bookingId: Long,
	private val workoutId: Long,
	private val isExpanded: MutableState<Boolean>,
	private val visibleTagCount: Int,
	private val tagMetaData: Map<String, TagItem>,
	private val onShowIconInfo: (TagItem) -> Unit
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(item: LazyItemScope) {
		Text(
			text = stringResource(R.string.txt_tags),
			modifier = Modifier
				.padding(start = 16.dp, top = 32.dp),
			style = colorOnSurface(),
		)
		// CardSection gets only a modifier here; the tag content is drawn in the row below it, not
		// inside the card.
		CardSection(
			modifier = Modifier
				.padding(start = 16.dp, top = 8.dp, end = 16.dp),
		)
		ElementsInARowUploadMultiplePhotos(
			Modifier
				.fillMaxWidth()
				.height(200.dp)
				.padding(16.dp),
			7,
			{
				TagListContent(
					tagList = tagList,
					bookingId = bookingId,
					workoutId = workoutId,
					isExpanded = isExpanded,
					visibleTagCount = visibleTagCount,
					tagMetaData = tagMetaData
				)
			},
			{
				TagListFlow(
					tagList = tagList,
					tagMetaData = tagMetaData,
					bookingId = bookingId,
					workoutId = workoutId,
					visibleTagCount = visibleTagCount,
					onShowIconInfo = onShowIconInfo
				)
			}
		)
	}
}
