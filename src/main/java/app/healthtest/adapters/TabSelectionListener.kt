/*
 * Forwards a tab selection to owner.tabs.pager as the tab's position in string form; unselect and
 * reselect do nothing.
 */
package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    val owner: TestTabsHost
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            owner.tabs.pager.selectTab(this.position.toString())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
