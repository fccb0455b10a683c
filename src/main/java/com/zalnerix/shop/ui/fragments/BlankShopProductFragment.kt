/*
 * Fragment whose whole view is the layout inflated by FragmentBlankBinding, with no parent; it
 * keeps no state and handles no events.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentBlankBinding

class BlankShopProductFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentBlankBinding.inflate(layoutInflater, null).root
    }
}
