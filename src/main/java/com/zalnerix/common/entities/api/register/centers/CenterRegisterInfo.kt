package com.zalnerix.common.entities.api.register.centers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The centre a new member signs up in: its id and name, kept as the selected centre, the public
 * token the sign-up request is sent with, its data-protection text (publicLOPDUrl, shown by the
 * terms step) and whether it measures in imperial units (the birthday step's date order). It travels
 * between the sign-up steps as a navigation argument.
 */
@Parcelize
data class CenterRegisterInfo(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String = "",
    val isImperialMetric: Boolean = false
) : Parcelable
