package com.zalnerix.common.entities.api.diet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A diet day as the diet screens hand it on: the day (yyyy-MM-dd) and its tab (0 workout day, 1 rest
 * day), the LOPD consent and diet-generation flags, and the day's menu once fetched.
 */
@Parcelize
data class DietViewData(
    val dietDay: String? = null,
    val dietPosition: Int = 0,
    val requestLOPD: Boolean = false,
    val generateDiet: Boolean = false,
    val menuDiet: @RawValue MenuDietDay? = null,
    val dietNumber: Int? = null
) : Parcelable {
    /** The my-centre tab's and the legacy diary's form (code 6006): their isError is requestLOPD, canCreateDiet generateDiet. */
    constructor(isError: Boolean, canCreateDiet: Boolean) : this(requestLOPD = isError, generateDiet = canCreateDiet)
    /** The diet of the shown tab: the workout-day diet at position 0, the rest-day diet otherwise. */
    private val shownDiet: Diet? get() = menuDiet?.let { if (dietPosition == 0) it.workoutDiet else it.restDiet }

    val kcalsCompleted: Double? get() = shownDiet?.kcalsCompleted

    val kcalsObjetive: Double? get() = shownDiet?.kcalsObjetive

    /** True when the day lies before the given date. */
    fun isPastDay(date: Date): Boolean =
        dietDay?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)?.before(date) } ?: false
}
