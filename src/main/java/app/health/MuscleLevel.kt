/*
 * Muscle categories returned by HealthCalculator, each with nullable string and color resource
 * ids; INDETERMINATED has neither, so callers must handle nulls.
 */
package app.health

import com.proyecto.elcomplex.tgcustom.R

enum class MuscleLevel(val labelRes: Int?, val colorRes: Int?) {
    LOW(R.string.txt_health_low_status, R.color.color_over_status_health),
    NORMAL(R.string.txt_normal_physical_activity, R.color.color_low_status_health),
    EXCELLENT(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    INDETERMINATED(null, null)
}
