/*
 * Pages a ViewPager2 through a fragment list built by the caller, one page per entry.
 */
package app.booking.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DayPagerAdapter(
    fragmentParent: Fragment,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentParent) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored fragment instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
