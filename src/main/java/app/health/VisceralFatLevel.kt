/*
 * Visceral fat categories, declared in ascending threshold order, each with nullable label and
 * color resource ids; INDETERMINATED carries nulls, and the other entries reuse resource ids that
 * MuscleLevel also uses.
 */
package app.health

import com.proyecto.elcomplex.tgcustom.R

enum class VisceralFatLevel(val labelRes: Int?, val colorRes: Int?) {
    EXCELLENT(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    NORMAL(R.string.txt_normal_physical_activity, R.color.color_low_status_health),
    IMPROVABLE(R.string.txt_health_improvable_status, R.color.color_over_status_health),
    DANGEROUS(R.string.txt_health_danger_status, R.color.color_danger_status_health),
    INDETERMINATED(null, null)
}
