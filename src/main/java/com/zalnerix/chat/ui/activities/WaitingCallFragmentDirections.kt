package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/**
 * The way out of the video call's waiting screen (res/xml/video_call_graph.xml): to the call, with
 * the call's kind and room. Generated from the graph in a normal build; written from
 * VideoCallActivity's call (the three flags it passes, the room and its token, which
 * VideoCallFragment reads as roomToken).
 */
object WaitingCallFragmentDirections {

    fun actionWaitingCallFragmentToVideoCallFragment(
        isOneToOne: Boolean,
        isCameraOn: Boolean,
        isMicrophoneMuted: Boolean,
        roomId: String?,
        roomToken: String?
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_waitingCallFragment_to_videoCallFragment
        override val arguments: Bundle = Bundle().apply {
            putBoolean("isOneToOne", isOneToOne)
            putBoolean("isCameraOn", isCameraOn)
            putBoolean("isMicrophoneMuted", isMicrophoneMuted)
            putString("roomId", roomId)
            putString("roomToken", roomToken)
        }
    }
}

/**
 * Navigates by [directions] only when the current destination has that action (no-op otherwise,
 * as app.ui.support.DateFormatter.navigateSafely does); VideoCallActivity's call.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    val destination = currentDestination
    if (destination != null && destination.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
