/*
 * Fragment whose view is the fragment_nav_shop layout, inflated without a parent.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R

class NavShopFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast that follows throws ClassCastException if the layout's root is not a
        // CoordinatorLayout.
        val view = layoutInflater.inflate(R.layout.fragment_nav_shop, null, false) ?: throw NullPointerException("rootView")
        (view as CoordinatorLayout)
        return view
    }
}
