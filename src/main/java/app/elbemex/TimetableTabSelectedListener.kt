/*
 * Keeps the fragment's pager in step with its tab bar: selecting a tab moves the pager to that
 * tab's index, and other tab events do nothing.
 */
package app.elbemex

import com.google.android.material.tabs.TabLayout
import com.zalnerix.elbemex.ui.fragment.MainElbeMexFragment

class TimetableTabSelectedListener(
    private val fragment: MainElbeMexFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.binding.pager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
