/*
 * Supplies the same fragment it was given each time it is invoked.
 */
package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
