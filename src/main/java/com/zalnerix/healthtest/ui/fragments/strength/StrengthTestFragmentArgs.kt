package com.zalnerix.healthtest.ui.fragments.strength

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of StrengthTestFragment (absent from the sources: written from its callers): the test's name,
 * which HealthTestActivity passes under `title` and the list's header shows as its `pathology`.
 */
data class StrengthTestFragmentArgs(val pathology: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StrengthTestFragmentArgs {
            bundle.classLoader = StrengthTestFragmentArgs::class.java.classLoader
            return StrengthTestFragmentArgs(bundle.getString("title") ?: "")
        }
    }
}
