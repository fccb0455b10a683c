package com.zalnerix.common.entities.api.training.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One execution (serie) of an exercise in a routine session: its id and name. Parcelable: the
 * workout details and history screens take them as arguments.
 */
@Parcelize
data class Execution(
    val id: Int,
    val name: String?
) : Parcelable
