package com.zalnerix.common.entities.uimodel.elbemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A booked class's access to its workout (ElbeMex's validated access hands it to the booking workout
 * screen, navigation argument "accessToWorkout"): the schedule booked, the workout of the class, and the
 * member's login, company and centre the workout service asks with (-1: not known).
 */
@Parcelize
data class AccessToWorkout(
    val idShedudle: Int? = null,
    val idWorkout: String? = null,
    val idLogin: String? = null,
    val idCenter: Int = -1,
    val idCompany: Int = -1,
) : Parcelable
