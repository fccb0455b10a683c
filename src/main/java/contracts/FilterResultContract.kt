package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import androidx.core.content.IntentCompat

/**
 * Opens the filter screen (FilterByWorkoutsActivity) with the filters in force ("FILTER_CONFIG", the extra
 * it reads). The result is whether filters were applied (RESULT_OK) and the ones chosen
 * ("FILTER_SELECTED", the extra it answers with).
 */
class FilterResultContract : ActivityResultContract<FilterConfigData, Pair<Boolean, FiltersSelected>>() {

    override fun createIntent(context: Context, input: FilterConfigData): Intent =
        Intent().setClassName(context, "com.zalnerix.workout.activities.FilterByWorkoutsActivity")
            .putExtra("FILTER_CONFIG", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, FiltersSelected> {
        val selected = intent?.let { IntentCompat.getParcelableExtra(it, "FILTER_SELECTED", FiltersSelected::class.java) }
        return Pair(resultCode == Activity.RESULT_OK && selected != null, selected ?: FiltersSelected())
    }
}
