package app.health

import com.proyecto.elcomplex.tgcustom.R

/**
 * The bone mass's level for the member's sex (HealthCalculator.boneMassCategory).
 * INDETERMINATED (unknown sex) has no label or colour.
 */
enum class BoneMassLevel(val labelRes: Int?, val colorRes: Int?) {
    LOW(R.string.txt_health_low_status, R.color.color_low_status_health),
    OPTIMAL(R.string.txt_health_excellent_status, R.color.color_normal_status_health),
    HIGH(R.string.txt_health_improvable_status, R.color.color_over_status_health),
    INDETERMINATED(null, null)
}
