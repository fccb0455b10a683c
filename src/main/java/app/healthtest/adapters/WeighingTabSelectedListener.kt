package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

/**
 * The weighing history header's detail-type tabs (written from WeighingHistoryAdapter, which
 * adds one tab per WeightDataDetailsType in enum order): the chosen tab becomes the adapter's
 * selected index and is handed to the header's listener, which charts that type.
 */
class WeighingTabSelectedListener(private val owner: WeighingHistoryAdapter) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            owner.selectedIndex = tab.position
            owner.headerData.listener.onValueSelected(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        return
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        return
    }
}
