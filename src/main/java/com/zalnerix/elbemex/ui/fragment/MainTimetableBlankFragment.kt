/*
 * Shows an empty placeholder by inflating the blank layout.
 */
package com.zalnerix.elbemex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentBlankBinding

class MainTimetableBlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null parent means the container's layout params are not applied to the root.
        val binding = FragmentBlankBinding.inflate(layoutInflater, null)
        return binding.root
    }

}
