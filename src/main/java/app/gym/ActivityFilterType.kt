package app.gym

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/**
 * The activity filter of the add/replace exercise screen (its values are enums.IntHash.values(3)):
 * all activities, the centre's classes (sub filter 0) and sports (sub filter 13), the ids
 * TypeRegisterSportActivityFragment and the add/replace lists use.
 */
object ActivityFilterType {
    private val subFilterIds = intArrayOf(-1, 0, 13)
    private val labels = intArrayOf(R.string.txt_all_activities, R.string.txt_sport_center_classes, R.string.txt_sport)

    /** The sub filter id of an activity type (1..3). */
    @JvmStatic
    fun subFilterId(type: Int): Int = subFilterIds[type - 1]

    /** The label of an activity type (1..3). */
    @JvmStatic
    @StringRes
    fun labelRes(type: Int): Int = labels[type - 1]
}
