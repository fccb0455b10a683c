/*
 * Gives each profile tab entry a numeric id and an icon drawable, and getType looks an entry up by
 * that id, so ids must stay unique.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.proyecto.elcomplex.tgcustom.R

/**
 * The order matters: HealthTestActivity's info-message reset branches on the ordinal (0-4, 6 and 10
 * are the tests with an info message).
 */
enum class ProfileTabCustomizationType(val id: Int, val resourceIcon: Int) {
    /**
     * Ids run 1 to 13 in declaration order, so each ordinal is its id minus one; for example,
     * WEIGING_HISTORY has id 6 and ordinal 5.
     */
    MEASUREMENTS(1, R.drawable.ic_weight),
    ROCKPORT_TEST(2, R.drawable.ic_health_test),
    COOPER_TEST(3, R.drawable.ic_health_test),
    FLEXIBILITY_TEST(4, R.drawable.ic_health_test),
    VO2_MAX_TEST(5, R.drawable.ic_health_test),
    WEIGING_HISTORY(6, R.drawable.ic_graphic),
    ONE_RM_TEST(7, R.drawable.ic_health_test),
    PAR_Q(8, R.drawable.ic_questionnaire),
    FOLLOW_UP(9, R.drawable.ic_questionnaire),
    NUTRITION_ANALYSIS(10, R.drawable.ic_diet),
    BLOOD_PRESSURE(11, R.drawable.ic_health_test),
    MICROFIT_BATTERY(12, R.drawable.ic_health_test),
    GOOGLE_FIT(13, R.drawable.ic_google_fit);

    companion object {
        fun getType(id: Int): ProfileTabCustomizationType {
            // Scans the entries in order; an id that matches no entry, such as getType(14), makes
            // first throw NoSuchElementException.
            return values().first { it.id == id }
        }
    }
}
