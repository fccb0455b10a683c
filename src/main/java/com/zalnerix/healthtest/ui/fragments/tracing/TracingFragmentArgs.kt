/*
 * Turns the tracing screen's argument Bundle into a typed args object holding its optional title.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of TracingFragment: the title HealthTestActivity passes (`title`). */
data class TracingFragmentArgs(@JvmField val title: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TracingFragmentArgs {
            bundle.classLoader = TracingFragmentArgs::class.java.classLoader
            // A missing "title" stays null here, with no empty-string fallback.
            return TracingFragmentArgs(bundle.getString("title"))
        }
    }
}
