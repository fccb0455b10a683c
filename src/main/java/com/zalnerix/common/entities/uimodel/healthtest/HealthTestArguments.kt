package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import kotlinx.parcelize.Parcelize

/**
 * The health test the profile opens: its configured name and description (null for the defaults)
 * and its type. HealthTestActivity gets it under the "healthTestArguments" key.
 */
@Parcelize
data class HealthTestArguments(
    val nameTest: String?,
    val description: String?,
    val typeHealthTest: ProfileTabCustomizationType,
) : Parcelable
