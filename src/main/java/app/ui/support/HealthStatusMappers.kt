package app.ui.support

import app.health.BmiCategory
import app.health.BodyFatCategory
import app.health.BoneMassLevel
import app.health.MuscleLevel
import app.health.VisceralFatLevel
import app.health.weightgraph.BodyMetric
import app.health.weightgraph.HealthStatus
import com.proyecto.elcomplex.tgcustom.R

/** A measure's status card: the category's label and colour, "no data" in grey for an indeterminate one. */
private fun status(labelRes: Int?, colorRes: Int?, type: BodyMetric) = HealthStatus(
    statusText = labelRes ?: R.string.txt_health_indeterminate_status,
    colorStatus = colorRes ?: R.color.color_indeterminate_status_health,
    type = type
)

/** The BMI category as its status card. */
fun BmiCategory.bmiStatus(): HealthStatus = status(labelRes, colorRes, BodyMetric.BMI)

/** The body fat category as its status card. */
fun BodyFatCategory.bodyFatStatus(): HealthStatus = status(labelRes, colorRes, BodyMetric.FAT)

/** The muscle level as its status card. */
fun MuscleLevel.muscleStatus(): HealthStatus = status(labelRes, colorRes, BodyMetric.MUSCLE)

/** The visceral fat level as its status card. */
fun VisceralFatLevel.visceralFatStatus(): HealthStatus = status(labelRes, colorRes, BodyMetric.VISCERALFAT)

/** The bone mass level (rated from the water percentage) as the water card's status. */
fun BoneMassLevel.boneMassStatus(): HealthStatus = status(labelRes, colorRes, BodyMetric.WATER)

/** A value rounded to the nearest whole number (e.g. 39.6 gives 40). */
fun roundValue(value: Float): Int = Math.round(value)
