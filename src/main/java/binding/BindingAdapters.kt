package binding

import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout

/**
 * Binding adapters of the health test screens' layouts (the data-binding compiler's adapters
 * class, written from the bindings that call it).
 */
object BindingAdapters {

    /** Tints a screen's loading bar with the colour its binding is given (the centre's primary colour). */
    @JvmStatic
    fun bindProgressBar(progressBar: ProgressBar, color: Int) =
        adapters.BindingAdapters.setProgressColor(progressBar, color)

    /** Writes the selected tab's text in the colour the header binding is given (the centre's primary colour). */
    @JvmStatic
    fun setTabSelection(tabLayout: TabLayout, color: Int) =
        tabLayout.setTabTextColors(tabLayout.tabTextColors?.defaultColor ?: color, color)

    /** Draws the selected tab's indicator in the colour the header binding is given. */
    @JvmStatic
    fun setTabIndicator(tabLayout: TabLayout, color: Int) = tabLayout.setSelectedTabIndicatorColor(color)
}
