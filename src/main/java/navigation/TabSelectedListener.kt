package navigation

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment

/**
 * The activity detail's tabs in add mode, as TabChangeListener does for the sport detail: tab 1
 * shows the list layout and hides the button layout, tab 0 does the reverse (replace mode opens on
 * tab 1).
 */
internal class TabSelectedListener(private val fragment: AddOrReplaceActivityDetailFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val binding = fragment.binding
        tab?.let {
            if (it.position == 1) {
                binding.containerList.visibility = View.VISIBLE
                binding.containerButton.visibility = View.GONE
            } else {
                binding.containerButton.visibility = View.VISIBLE
                binding.containerList.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
