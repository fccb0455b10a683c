/*
 * Lists the kinds of series value an edit row can show, pairing each with a string resource for
 * its label and a drawable for its icon. EditSerieItem reads both when it builds a row, and it
 * switches on the constant to choose how the value is formatted.
 */
package editparameters

import com.proyecto.elcomplex.tgcustom.R

enum class EditParameter(val labelRes: Int, val iconRes: Int) {
    REPETITIONS(
        labelRes = R.string.txt_repetitions_label,
        iconRes = R.drawable.ic_repetition
    ),
    LOAD(
        labelRes = R.string.txt_weight_load_label,
        iconRes = R.drawable.ic_load_exercise
    ),
    WEIGHT(
        labelRes = R.string.txt_weight_label,
        iconRes = R.drawable.ic_weight
    ),
    /**
     * This shares its icon with DURATION, and both are stored in the series duration.
     */
    EXECUTION_TIME(
        labelRes = R.string.txt_execution_time_label,
        iconRes = R.drawable.ic_time_duration
    ),
    REST_TIME(
        labelRes = R.string.txt_rest_between_sets,
        iconRes = R.drawable.ic_doss
    ),
    DISTANCE(
        labelRes = R.string.txt_distance_label,
        iconRes = R.drawable.ic_distance
    ),
    DURATION(
        labelRes = R.string.txt_duration_label,
        iconRes = R.drawable.ic_time_duration
    ),
    DATE(
        labelRes = R.string.txt_date_label,
        iconRes = R.drawable.ic_calendar_exercise
    ),
    HOUR(
        labelRes = R.string.txt_hour_label,
        iconRes = R.drawable.ic_clock
    )
}
