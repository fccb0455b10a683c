package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R

/**
 * The start of VideoCallActivity's graph (video_call_graph.xml): shown while the activity asks for
 * the camera and microphone; once both are granted the activity goes on to VideoCallFragment.
 */
class WaitingCallFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_waiting_call, container, false)
}
