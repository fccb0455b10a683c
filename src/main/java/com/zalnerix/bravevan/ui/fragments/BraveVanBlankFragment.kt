/*
 * Shows the fragment_blank layout as a static screen with no logic, inflated without attaching to
 * the container so the fragment manager adds it.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R

class BraveVanBlankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =inflater.inflate(
        R.layout.fragment_blank, container, false
    )
}
