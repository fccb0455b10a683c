package com.zalnerix.common.entities.uimodel.diary

import com.zalnerix.common.entities.api.diet.MenuDietDay

/**
 * Today's diet as the diary card shows it: kilocalories eaten and the goal, the tab of the day
 * (0 workout day, 1 rest day), the member's centre and the day (yyyy-MM-dd; null for today).
 */
data class DietTodayData(
    val kcalsCompleted: Int,
    val kcalsObjetive: Int,
    val dietType: Int,
    val centerId: Int,
    val dietDay: String? = null,
    /** The server's error code for the day's diet (6004-6006: none yet, none contracted, failed); 0 when it came. */
    val codeError: Int = 0
) {
    /** The my-centre tab's form (app.center.RequestDietTodayBlock): the goal as todayKcals, the error as code; the menu stays with DietRepository. */
    constructor(kcalsCompleted: Int = 0, todayKcals: Int = 0, dietPosition: Int = 0, menuDiet: MenuDietDay? = null, code: Int = 0) :
        this(kcalsCompleted, todayKcals, dietPosition, 0, codeError = code)

    /** The tab of the day, as the diet screen's argument names it. */
    val dietPosition: Int get() = dietType
}
