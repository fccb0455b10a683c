/*
 * Shows an empty placeholder screen whose whole view is the root of a freshly inflated blank
 * layout binding.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentBlankBinding

class WorkoutDetailsBlankFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container go unused.
        return FragmentBlankBinding.inflate(layoutInflater, null).root
    }
}
