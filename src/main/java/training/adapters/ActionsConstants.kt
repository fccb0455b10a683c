package training.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.training.view.SerieEditListener
import app.ui.support.DateUtils
import binding.PlayerExerciseDetailBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * The header row's holder of a routine's workout details list (obsalin.ui.WorkoutDetailsAdapter,
 * ExecutionSelectionListener). Written from its callers: the adapters' constructor form, the binding
 * ExecutionSelectionListener writes the picked execution into, the constants the dispatchers read.
 */
open class ActionsConstants(
    val binding: PlayerExerciseDetailBinding,
    isDarkTheme: Boolean,
    isFocusMode: Boolean,
    displayMode: Int
) : RecyclerView.ViewHolder(binding.root) {

    /** The last bind's read-only flag (addreplace.adapter.WorkoutDetailsAdapter hides the executions icon by it). */
    var isReadOnly = false

    /**
     * Fills the header from the exercise (toolbar [title], its picture and video, its execution) and the session's
     * date performed (the centre's date pattern and zone; none when blank). The back arrow cancels through
     * [listener]; the executions row shows only when the exercise has [executions] to pick from.
     */
    fun bind(
        title: String,
        exercise: Exercise,
        listener: SerieEditListener,
        isReadOnly: Boolean,
        datePerformed: String?,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings,
        series: Array<HistoricalSession> = emptyArray(),
        executions: Array<Execution> = emptyArray()
    ) {
        this.isReadOnly = isReadOnly
        binding.toolbarTitle.text = title
        binding.backIcon.setOnClickListener { listener.onCancel() }
        binding.playerComponent.loadPreviewImage(exercise.image.url, null)
        binding.playerComponent.setupMedia(exercise.urlVideoCustom, exercise.urlVideo)
        binding.executionTypeText.text = exercise.execution.orEmpty()
        binding.executionTypeItem.visibility = if (executions.isEmpty()) View.GONE else View.VISIBLE
        if (!datePerformed.isNullOrBlank()) {
            binding.workoutDetailsTitle.text =
                DateUtils.format(DateUtils.fromString(datePerformed), regionalConfig.date, timeZoneData.timeZoneByIana)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
