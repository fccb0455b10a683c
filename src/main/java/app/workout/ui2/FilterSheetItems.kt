package app.workout.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import app.ui.components.SwitchItem
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

// The filter sheet's parts that FilterSheetContent, FilterItemsContent and TagsSection name and no file
// declared (written from those callers).

/** The filter sheet's dismiss handling: Back dismisses it (FilterSheetContent's first item). */
@Composable
fun NewWorkoutEffect(onDismiss: () -> Unit) = BackHandler(onBack = onDismiss)

/** The compact sheet's single filter button row, in [color] (ARGB). */
@Composable
fun FilterButtonItem(color: Long, columns: Int) = Row(Modifier.padding(16.dp)) { FilterButtonContent(Color(color)) }

/** The filter sheet's section titles. */
object SectionHeaders {
    val workoutTypeHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.txt_filter_workout_type) }
    val fitnessGoalHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.txt_filter_fitness_goal) }
}

@Composable
private fun SectionHeader(title: Int) {
    Text(stringResource(title), Modifier.padding(start = 16.dp, top = 32.dp), style = colorOnSurface())
    CardSection(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))
}

/** FilterSheetContent's form of FilterItemsContent: the kind's row, drawn by the index form. */
@Composable
fun LazyItemScope.FilterItemsContent(
    workoutType: WorkoutType,
    filterConfig: FilterConfigData?,
    durationMin: Long,
    onTypeSelected: (WorkoutType, Boolean) -> Unit,
    maxItems: Int,
    columns: Int,
) = FilterItemsContent(workoutType.ordinal, arrayOf<Any?>(*WorkoutType.values()), filterConfig, onTypeSelected, durationMin)

/** One routine objective's switch, as FilterItemsContent draws a kind's. */
@Composable
fun LazyItemScope.FilterObjectiveContent(
    objective: FitnessObjective,
    filterConfig: FilterConfigData,
    durationMin: Long,
    onObjectiveSelected: (Int, Boolean) -> Unit,
    maxItems: Int,
    columns: Int,
) {
    SwitchItem(
        modifier = Modifier.padding(start = 32.dp),
        optionName = objective.name,
        optionId = objective.id,
        isChecked = objective.id in filterConfig.filterSelected.objectiveRoutineSelected,
        onOptionSelect = onObjectiveSelected,
        circleColor = durationMin
    )
    CardSection(Modifier.padding(horizontal = 16.dp))
}

/** FilterSheetContent's form of TagsSection: draws the section into the lazy item. */
@Composable
fun LazyItemScope.TagsSection(
    tagList: TagList,
    durationMin: Long,
    selectedColor: Long,
    expandedState: MutableState<Boolean>,
    columns: Int,
    tagsByName: Map<String, TagItem>,
    onTagSelected: (TagItem) -> Unit,
) = TagsSection(
    tagList = tagList, bookingId = durationMin, workoutId = selectedColor, isExpanded = expandedState,
    visibleTagCount = columns, tagMetaData = tagsByName, onShowIconInfo = onTagSelected
)(this)

/** The section titles' style. */
@Composable
fun colorOnSurface(): TextStyle = titleTextStyle().copy(color = MaterialTheme.colors.onSurface)

/** A scrolling column holding [first] over [second], [spacing] dp apart (TagsSection's tag box). */
@Composable
fun ElementsInARowUploadMultiplePhotos(
    modifier: Modifier,
    spacing: Int,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) = Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
    first()
    second()
}

/**
 * While the tags are still loading (none yet), a progress indicator; once more tags came than the section shows
 * ([visibleTagCount]), "See all", which sets [isExpanded] (the filter screen's tag dialog opens on it).
 */
@Composable
fun TagListContent(
    tagList: TagList,
    bookingId: Long,
    workoutId: Long,
    isExpanded: MutableState<Boolean>,
    visibleTagCount: Int,
    tagMetaData: Map<String, TagItem>
) {
    if (tagList.isEmpty()) CircularProgressIndicator(color = Color(bookingId))
    else if (tagList.size > visibleTagCount) Text(
        stringResource(R.string.txt_see_all_tags),
        Modifier.clickable { isExpanded.value = true }.padding(vertical = 8.dp),
        color = Color(workoutId)
    )
}

/** The first [visibleTagCount] tags, each turned on or off by a tap; a tag on ([tagMetaData] holds its id) is outlined in [workoutId]'s colour. */
@Composable
fun TagListFlow(
    tagList: TagList,
    tagMetaData: Map<String, TagItem>,
    bookingId: Long,
    workoutId: Long,
    visibleTagCount: Int,
    onShowIconInfo: (TagItem) -> Unit
) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    tagList.take(visibleTagCount).forEach { tag ->
        val on = tagMetaData.containsKey(tag.id)
        Text(
            tag.tag,
            Modifier
                .fillMaxWidth()
                .border(1.dp, if (on) Color(workoutId) else Color.LightGray, RoundedCornerShape(16.dp))
                .toggleable(value = on) { onShowIconInfo(tag) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
