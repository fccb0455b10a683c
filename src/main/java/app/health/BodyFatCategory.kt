package app.health

import com.proyecto.elcomplex.tgcustom.R

/**
 * The body fat's category for the member's sex and age (HealthCalculator.bodyFatCategory).
 * INDETERMINATED (unknown sex) has no label or colour.
 */
enum class BodyFatCategory(val labelRes: Int?, val colorRes: Int?) {
    LOW(R.string.txt_health_low_status, R.color.color_low_status_health),
    OPTIMAL(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    OVERWEIGHT(R.string.txt_health_improvable_status, R.color.color_over_status_health),
    OBESE(R.string.txt_health_danger_status, R.color.color_danger_status_health),
    INDETERMINATED(null, null)
}
