package com.zalnerix.common.entities.api.diet

import java.io.Serializable

/** One diet (workout day or rest day): its intakes and the day's macros and kilocalories. */
data class Diet(
    val intakes: ArrayList<Intake>,
    val proteinPercentage: Double,
    val hydratesPercentage: Double,
    val fatPercentage: Double,
    val kcalsCompleted: Double,
    val kcalsObjetive: Double
) : Serializable {
    /** The row of the intake changed last (DietFragment scrolls to it); the top one until then. */
    @Transient
    var lastUpdateIntakeValue: Int = 0
}
