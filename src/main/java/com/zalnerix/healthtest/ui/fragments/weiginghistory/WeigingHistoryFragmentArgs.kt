package com.zalnerix.healthtest.ui.fragments.weiginghistory

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of WeigingHistoryFragment: the screen's title (`title`), as the other tests take it. */
data class WeigingHistoryFragmentArgs(val title: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeigingHistoryFragmentArgs {
            bundle.classLoader = WeigingHistoryFragmentArgs::class.java.classLoader
            return WeigingHistoryFragmentArgs(bundle.getString("title") ?: "")
        }
    }
}
