/*
 * Turns the Cooper test screen's argument Bundle into a typed args object holding its title.
 */
package com.zalnerix.healthtest.ui.fragments.cooper

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of CooperTestFragment: the title HealthTestActivity passes (`title`). */
data class CooperTestFragmentArgs(val title: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CooperTestFragmentArgs {
            bundle.classLoader = CooperTestFragmentArgs::class.java.classLoader
            // A missing or null "title" becomes an empty string, so title is never null.
            return CooperTestFragmentArgs(bundle.getString("title") ?: "")
        }
    }
}
