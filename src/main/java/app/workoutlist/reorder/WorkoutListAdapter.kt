/*
 * Shows a read-only list of workout items below a header row in a RecyclerView, with each row
 * drawn by setting Compose content inside an inflated binding. onCreateViewHolder picks a holder
 * by view type, and onBindViewHolder fills it. The header row gets the adapter's title and back
 * callback. Every other row gets the regional settings and the index, then draws a block, an
 * exercise or a super-series card by checking the item's runtime type. Every card is built with
 * reorder mode switched on and a delete action that does nothing.
 */
package app.workoutlist.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderReorderableBinding
import app.databinding.ItemWorkoutBinding
import app.editparam.ExerciseCard
import app.editparam.ParamEditRow
import app.editparam.SuperSerieHeader
import app.editparam.WorkoutItemCard
import app.ui.components.CardSection
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.theme.bookingStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import formatting.ClockFormatter

/**
 * The constructor's index is handed unchanged to every exercise holder, so all rows take their
 * colour from the same position value.
 */
class WorkoutListAdapter(
    private val title: String,
    val sourceItems: List<WorkoutItem>,
    private val settings: RegionalConfigurationDataSettings,
    private val index: Int,
    private val onBack: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list reference as sourceItems, and the adapter reads it by index without
     * changing it.
     */
    private val items: List<WorkoutItem> = sourceItems

    // Position 0 is the header; the workout items follow it.
    override fun getItemCount(): Int {
        // The count is one more than the item count because of the header, so three workout items
        // give four rows and an empty list gives just the header.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only two view types exist, and onCreateViewHolder uses the same numbers to choose which
        // binding to inflate.
        return if (position == 0) 0 else 1
    }

    /**
     * Which branch runs depends on the holder's class, so it rests on onCreateViewHolder having
     * matched the holder to the view type for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is HeaderViewHolder -> {
                holder.binding.itemHeaderReorderable.apply {
                    setContent {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The back button calls the onBack lambda the adapter received, passed
                            // along through the holder.
                            header(
                                toolbarConfig = ToolbarConfig(
                                    titleText = stringResource(R.string.txt_reorder),
                                    colorComponent = colorResource(R.color.white),
                                    isBack = true,
                                    onClickBack = holder.onBack
                                )
                            )

                            // The text is the adapter's title, so the toolbar shows a fixed string
                            // resource and the page title appears under it.
                            Text(
                                text = holder.text,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 36.dp,
                                    end = 16.dp,
                                    bottom = 32.dp
                                ),
                                style = bookingStyle()
                            )
                        }
                    }
                }
            }

            is ExerciseViewHolder -> {
                // The header takes adapter position 0, so the item index is one less than the
                // position: position 1 reads items[0] and position 3 reads items[2].
                val item = items[position - 1]

                holder.binding.itemExercise.apply {
                    // The item's runtime type picks the card. An item that is none of these three
                    // types gets no setContent call in this method.
                    if (item is WorkoutBlockItem) {
                        setContent {
                            ParamEditRow(
                                modifier = Modifier.padding(16.dp, vertical = 8.dp),
                                color = ClockFormatter.colorForPosition(holder.index),
                                onClickDelete = {},
                                cardTitle = item.name ?: "",
                                isReorderModeActive = true,

                                )
                        }
                    } else if (item is WorkoutExerciseItem) {
                        setContent {
                            // A missing thumbnail falls back to a fixed image address, and a
                            // missing title becomes an empty string, so the card always gets
                            // non-null text.
                            WorkoutItemCard(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                                color = ClockFormatter.colorForPosition(holder.index),
                                imageUrl = item.imageThumbnail
                                    ?: "https://images.example/tasks/no-photo.jpg",
                                cardTitle = item.title ?: "",
                                subtitle = ClockFormatter.exerciseSubtitle(item, holder.settings),
                                onClickDelete = {},
                                isReorderModeActive = true
                            )
                        }
                    } else if (item is WorkoutSuperSerieItem) {
                        setContent {
                            // The header starts collapsed, and itemCount comes from the size of
                            // the nested exercise list.
                            SuperSerieHeader(
                                onOpenReorderModal = {},
                                onClickDelete = {},
                                colorIcon = ClockFormatter.colorForPosition(holder.index),
                                modifier = Modifier.padding(16.dp, vertical = 8.dp),
                                cardTitle = item.name ?: "",
                                series = item.numberOfSeries,
                                rest = item.restTime,
                                itemCount = item.exercises.size,
                                isReorderModeActive = true,
                                expanded = false,
                            ) {
                                // Each nested exercise is drawn with the same colour, fallback
                                // image and subtitle formatter as a top-level exercise card,
                                // followed by a CardSection.
                                item.exercises.forEach { exercise ->
                                    ExerciseCard(
                                        color = ClockFormatter.colorForPosition(holder.index),
                                        imageUrl = exercise.imageThumbnail
                                            ?: "https://images.example/tasks/no-photo.jpg",
                                        cardTitle = exercise.title ?: "",
                                        subtitle = ClockFormatter.exerciseSubtitle(
                                            exercise, holder.settings
                                        ),
                                        isReorderModeActive = true,
                                        expandedParam = exercise.state,
                                        isAdvanced = false,
                                        onClickDelete = {},
                                    )
                                    CardSection()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The header binding gets the title and back callback, and exercise rows get the settings
        // and index that the bind step reads back from the holder.
        return if (viewType == 0) {
            HeaderViewHolder(
                ItemHeaderReorderableBinding.inflate(
                    inflater,
                    parent,
                    false
                ), title, onBack
            )
        } else {
            ExerciseViewHolder(
                ItemWorkoutBinding.inflate(inflater, parent, false),
                settings,
                index
            )
        }
    }
    /**
     * Holds the binding together with the values onBindViewHolder needs to colour the card and
     * format its subtitle.
     */
    class ExerciseViewHolder(
        val binding: ItemWorkoutBinding,
        val settings: RegionalConfigurationDataSettings,
        val index: Int
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the header binding with the title text and the back callback that the toolbar shows
     * and calls.
     */
    class HeaderViewHolder(
        val binding: ItemHeaderReorderableBinding,
        val text: String,
        val onBack: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
