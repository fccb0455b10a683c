/*
 * Lists the section kinds a center tab can hold, each with an id and an icon resource; getType
 * turns a stored id back into its constant.
 */
package com.zalnerix.common.entities.uimodel.customapp

import com.proyecto.elcomplex.tgcustom.R

enum class CenterTabCustomizationType(val id: Int, val resourceIcon: Int) {
    ACTIVITIES(1, R.drawable.ic_clock),
    TRAINING(2, R.drawable.ic_weight),
    VIRTUALS(3, R.drawable.ic_play_virtual),
    NOTIFICATIONS(4, R.drawable.ic_notification),
    REWARDS(5, R.drawable.ic_cup),
    DIET(6, R.drawable.ic_diet),
    QUESTIONNAIRES(7, R.drawable.ic_questionnaire),
    CAPACITY(8, R.drawable.ic_external_link),
    CUSTOM(9, R.drawable.ic_external_link),
    SERVICES(10, R.drawable.ic_clock),
    LOYALTY(11, R.drawable.ic_external_link),
    EXTERNAL_BOOKINGS(12, R.drawable.ic_clock),
    FEES(13, R.drawable.ic_fees),
    EXTERNAL_BOOKINGS_SECONDARY(14, R.drawable.ic_clock),
    /**
     * EXTERNAL_APP uses -1, outside the 1 to 14 range of the other constants.
     */
    EXTERNAL_APP(-1, R.drawable.ic_external_link);

    companion object {
        /**
         * An id with no match, such as 0 or 15, makes first throw NoSuchElementException.
         */
        fun getType(id: Int): CenterTabCustomizationType {
            return values().first { it.id == id }
        }
    }
}
