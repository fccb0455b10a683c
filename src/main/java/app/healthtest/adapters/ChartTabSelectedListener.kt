package app.healthtest.adapters

import com.google.android.material.tabs.TabLayout

class ChartTabSelectedListener (private val owner: MeasurementsAdapter) : TabLayout.d_2 {

    override fun a() {
        return
    }

    /**
     * Only b reacts to a tab. The tab's d indexes the keys of owner.data, so tab order must match
     * key order, or an index past the keys throws.
     */
    override fun b(tab: TabLayout.f_2?) {
        if(tab != null) {
            val data = owner.data
            if (data != null) {
                val charType = data.keys[tab.d]
                owner.headerData.listener.onSelected(charType)
            }
        }
    }

    override fun c() {
        return
    }
}
