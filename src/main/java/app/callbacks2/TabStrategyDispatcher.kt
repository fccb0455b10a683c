package app.callbacks2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Written from its one caller, callbacks3/CallbackDispatcher kind 22, which attaches the questionnaire
 * pager's tabs with `TabStrategyDispatcher(21)`: the tabs mark the form's pages and carry no text.
 */
class TabStrategyDispatcher(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
