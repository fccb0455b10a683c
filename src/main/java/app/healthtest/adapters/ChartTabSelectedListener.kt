package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

class ChartTabSelectedListener (private val owner: MeasurementsAdapter) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        return
    }

    /**
     * Only onTabSelected reacts to a tab. The tab's position indexes the keys of owner.data, so tab order must match
     * key order, or an index past the keys throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if(tab != null) {
            val data = owner.data
            if (data != null) {
                val charType = data.keys[tab.position]
                owner.headerData.listener.onValueSelected(charType)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        return
    }
}
