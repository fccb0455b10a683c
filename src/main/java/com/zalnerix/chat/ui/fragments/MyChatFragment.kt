/*
 * Shows a chat screen backed by Koin-injected view models, listens for a new-messages broadcast,
 * and navigates away from the main_chat destination on listener callbacks. onCreateView inflates
 * the binding. onViewCreated resolves the NavController, registers the receiver on the hosting
 * activity, and observes the timer model's roomActive through a CallbackDispatcher that is given
 * this fragment. Polling on the timer model starts in each onStart, a pollingState of 1 is reset
 * to 0 in onPause, and polling stops in onDestroy. The receiver is unregistered in onDestroyView.
 * cancel, onLoadStart and onLoadEnd navigate only while the current destination is main_chat.
 */
package com.zalnerix.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.proyecto.elcomplex.tgcustom.R
import app.callbacks4.StateListener
import com.zalnerix.common.component.AddElementButton.AddElementListener
import app.databinding.videocall.VideoListBinding
import chat.viewmodels.MyChatViewModel
import legacy.chat.viewmodels.LegacyTimerGetVideoCallViewModel
import legacy.chat.viewmodels.LegacyVideoCallIncomingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class MyChatFragment : Fragment(), StateListener, AddElementListener {
    lateinit var binding: VideoListBinding
    /**
     * A single receiver instance is kept, so the same object given to registerReceiver can be
     * handed back to unregisterReceiver.
     */
    private val newMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent != null && intent.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                // Nothing is refreshed on new messages for now
            }
        }
    }
    private val listViewModel by viewModel<LegacyVideoCallIncomingViewModel>()
    val viewModel by viewModel<MyChatViewModel>()
    private val timerViewModel by viewModel<LegacyTimerGetVideoCallViewModel>()
    /**
     * Set in onViewCreated; the navigating callbacks read it, so they throw
     * UninitializedPropertyAccessException if they run before the view exists.
     */
    private lateinit var navController: NavController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is not
        // attached here; the fragment manager adds the returned view.
        binding = VideoListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view create/destroy cycle
        // registers the receiver once and unregisters it once.
        activity?.unregisterReceiver(newMessageReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Polling is stopped only when the fragment itself is destroyed, so it outlives a
        // destroyed view that is later recreated.
        timerViewModel.stopPolling()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // The receiver is registered on the activity each time the view is created and is
        // unregistered in onDestroyView.
        activity?.registerReceiver(newMessageReceiver, IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES"))

        // the room a professional calls from shows as the call card (callbacks3 CallbackDispatcher case 8, TaskRunnable 9)
        timerViewModel.roomActive.observe(viewLifecycleOwner, app.callbacks3.CallbackDispatcher(8, this))
    }

    override fun cancel() {
        // The destination check keeps a repeated callback, fired after navigation already left
        // main_chat, from calling navigate with an action the new destination lacks.
        if (navController.currentDestination?.id == R.id.main_chat) {
            navController.navigate(R.id.nav_to_wallet)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a state of 1 is reset; any other value is left as it is.
        if (timerViewModel.pollingState.value == 1) {
            timerViewModel.pollingState.value = 0
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, for example after returning from the wallet screen.
        timerViewModel.startPolling()
    }

    override fun onAddClicked() {
        getChatViewModel().allConversations.map { it }
    }

    override fun onLoadEnd() {
        if (navController.currentDestination?.id == R.id.main_chat) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    override fun onLoadStart() {
        if (navController.currentDestination?.id == R.id.main_chat) {
            navController.navigate(R.id.nav_to_qr)
        }
    }

    private fun getChatViewModel(): MyChatViewModel {
        return viewModel
    }


    companion object {
        /** The value the dispatchers' class-init reads (FragmentCallback 3, callbacks3's CallbackDispatcher 8). */
        const val DEFAULT_VALUE = 0
    }
}
