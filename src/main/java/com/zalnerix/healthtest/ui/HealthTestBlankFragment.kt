/*
 * Shows a static placeholder layout with no logic or arguments.
 */
package com.zalnerix.healthtest.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R

class HealthTestBlankFragment : Fragment() {

    /**
     * Inflates fragment_blank without attaching it, leaving the fragment manager to attach the
     * returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }
}
