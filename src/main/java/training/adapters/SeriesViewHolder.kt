/*
 * Fills one workout series card with a title picked from the item type and a set of parameter rows
 * built by EditSerieItem. The item type chooses which fixed field list is used, and addFields
 * turns each listed EditParameter into one row added to secondLayout in list order. Call
 * bindSeries on every bind, because it clears the rows added before.
 */
package training.adapters

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import binding.ItemWorkoutBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import editparameters.EditParameter
import editparameters.EditSerieItem
import app.training.view.SerieEditListener

class SeriesViewHolder(
    val binding: ItemWorkoutBinding,
    val fragmentManager: FragmentManager?,
    val isEditable: Boolean,
    @JvmField val primaryColor: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Duration and distance rows, used for item type 13.
     */
    val durationFields = listOf(
        EditParameter.DURATION,
        EditParameter.DISTANCE
    )
    /**
     * A single duration row, used for any type without its own list.
     */
    val singleDurationFields = listOf(EditParameter.DURATION)
    /**
     * Five rows, used for item types 5 and 7.
     */
    val weightFields = listOf(
        EditParameter.REPETITIONS,
        EditParameter.WEIGHT,
        EditParameter.LOAD,
        EditParameter.EXECUTION_TIME,
        EditParameter.REST_TIME
    )
    /**
     * Four rows, used for item type 6.
     */
    val distanceFields = listOf(
        EditParameter.REPETITIONS,
        EditParameter.DISTANCE,
        EditParameter.EXECUTION_TIME,
        EditParameter.REST_TIME
    )

    /**
     * Types 5, 6 and 7 get the series-count title, so a seriesCount of 3 is formatted into
     * txt_serie_count; type 13 gets the sport title and any other type gets the activity title.
     */
    fun bindTitle(itemType: Int, seriesCount: Int) {
        val title: String =
            if (itemType in 5..7) {
                itemView.context.getString(R.string.txt_serie_count, seriesCount)
            } else {
                if (itemType == 13) {
                    itemView.context.getString(R.string.txt_sport)
                } else {
                    itemView.context.getString(R.string.txt_activity)
                }
            }
        binding.subtitleView.text = title
    }

    fun bindSeries(
        itemType: Int,
        serie: EditSerie,
        isEditable: Boolean,
        regionalConfig: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        listener: SerieEditListener
    ) {
        // Clearing first keeps a recycled holder from stacking new rows under the previous item's
        // rows.
        binding.secondLayout.removeAllViews()
        // Example: type 6 adds repetitions, distance, execution time and rest time, while type 9
        // adds only duration.
        if (itemType == 5 || itemType == 7) {
            addFields(weightFields, serie, isEditable, regionalConfig, timeZoneData, listener)
        } else {
            if (itemType == 6) {
                addFields(distanceFields, serie, isEditable, regionalConfig, timeZoneData, listener)
            } else if (itemType == 13) {
                addFields(durationFields, serie, isEditable, regionalConfig, timeZoneData, listener)
            } else {
                addFields(
                    singleDurationFields,
                    serie,
                    isEditable,
                    regionalConfig,
                    timeZoneData,
                    listener
                )
            }
        }
    }

    /**
     * Adds one view per parameter, in list order, to the rows' layout (secondLayout, ly_contents).
     */
    fun addFields(
        list: List<EditParameter>,
        serie: EditSerie,
        isEditable: Boolean,
        regionalConfig: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        listener: SerieEditListener
    ) {
        for (item in list) {
            // Both the isEditable argument and the holder's own isEditable are passed, so the two
            // flags can differ on each call.
            val editSerie = EditSerieItem(
                serie,
                isEditable,
                regionalConfig,
                timeZoneData,
                item,
                listener,
                fragmentManager,
                this.isEditable,
                primaryColor
            )
            editSerie.addParameterView(binding.root.context, binding.secondLayout)
        }
    }
}
