package com.zalnerix.common.entities.api.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the new member accepted the terms and conditions. */
@Parcelize
data class Terms(val accepted: Boolean) : Parcelable
