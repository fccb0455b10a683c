package com.zalnerix.common.entities.api.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the new member accepted the privacy preferences. */
@Parcelize
data class Preference(val accepted: Boolean) : Parcelable
