/*
 * Swaps the login and register forms when a tab is selected. The position is stored on the
 * fragment; position 0 puts a new LoginFragment into initViewPager and any other position a new
 * RegisterFragment. Reselecting or unselecting a tab does nothing.
 */
package app.register

import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.login.fragment.SignUpLoginFragment

class SignUpTabListener(private val frag: SignUpLoginFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            frag.selectedTabPosition = tab.position

            frag.parentFragmentManager.beginTransaction().replace(
                R.id.initViewPager,
                if (tab.position == 0) LoginFragment() else RegisterFragment()
            ).commit()
        }
    }
}
