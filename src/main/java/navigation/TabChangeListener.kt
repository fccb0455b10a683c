package navigation

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment

/**
 * The sport detail's tabs in add mode: tab 1 shows the list layout (the serie being added) and
 * hides the footer layout, tab 0 does the reverse, as the replace mode opens on tab 1.
 */
class TabChangeListener(private val fragment: AddOrReplaceSportDetailFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val binding = fragment.binding
        tab?.let {
            if (it.position == 1) {
                binding.listLayout.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
                binding.listLayout.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
