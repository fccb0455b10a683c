package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

/**
 * The fields are mutable except itemsChart, so copies can be edited in place after creation.
 */
data class StrengthTestCompleteData(
    var currentMuscleGroup: String,
    var muscleGroups: List<String>,

    val itemsChart: ArrayList<StrengthTestDataItem>,
    var chartData: ChartData
) {
    /** The shown group's tests, as the strength list and its dispatcher read them (ui/callbacks CallbackDispatcher 21). */
    val list: ArrayList<StrengthTestDataItem>?
        get() = itemsChart

    /** The muscle groups (the list header's tabs). */
    var labels: List<String>
        get() = muscleGroups
        set(value) {
            muscleGroups = value
        }

    /** The shown muscle group. */
    var testName: String
        get() = currentMuscleGroup
        set(value) {
            currentMuscleGroup = value
        }

    /** The tests' weight unit (null: the member's). */
    var typeWeight: String? = null
}
