/*
 * Opens a video call by first asking for camera and microphone together. Only when every requested
 * permission comes back granted does it report a started-call event through the injected
 * repository and move the graph from the waiting screen to the call screen. A denial shows a short
 * message and closes the activity three seconds later. The request can run again from onResume
 * when permissionPending is set, so one activity may ask more than once.
 */
package com.zalnerix.chat.ui.activities

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.databinding.ActivityVideoCallBinding
import customapp.CustomAppRepository
import java.util.concurrent.atomic.AtomicBoolean
import app.navargs.VideoCallActivityArgs
import org.koin.android.ext.android.inject

class VideoCallActivity : FontScaleAppCompatActivity() {

    private val viewModel by navArgs<VideoCallActivityArgs>()
    /**
     * Resolved from Koin on first use, in initVideoCall, to report the started-call event.
     */
    val service: CustomAppRepository by inject()
    private lateinit var navController: NavHostController

    /** Camera and microphone; VideoCallFragment starts the call only with both granted. */
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * When set, the next onResume asks for the permissions again (set by VideoCallPermissionListener
     * when it sends the member to the app's settings).
     */
    val permissionPending = AtomicBoolean(false)

    // Starts the call once camera and microphone are granted, otherwise closes the screen
    val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allConfirmed = result.isNotEmpty() && result.all {
                it.value
            }
            // The isNotEmpty check is needed because all() on an empty map is true, so without it
            // an empty result would start the call.
            if (allConfirmed) {
                initVideoCall()
            } else {
                val contentView: View = window.decorView.rootView
                Snackbar.make(contentView, R.string.permission_denied, Snackbar.LENGTH_SHORT).show()
                // The 3000 ms delay keeps the screen open long enough for the Snackbar to be seen
                // before finish closes it.
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 3000)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController as NavHostController

        // The launcher is registered in a field initializer, before the activity is started, as
        // registerForActivityResult requires. This launch runs on every creation, including
        // recreation.
        requestMultiplePermissions.launch(permissions)
    }

    override fun onResume() {
        super.onResume()
        if (permissionPending.get()) {
            // The flag is cleared before launching, so a later resume, such as the one after the
            // permission dialog closes, does not ask a second time.
            permissionPending.set(false)
            requestMultiplePermissions.launch(permissions)
        }
    }

    fun initVideoCall() {
        service.videoCallEvent(EVENT_INITIATED)
        // The action leads from the waiting-call screen to the call screen. It carries three fixed
        // flags and then the room id and token from the start arguments.
        navController.navigateSafe(
            WaitingCallFragmentDirections.actionWaitingCallFragmentToVideoCallFragment(
                true, true, false, viewModel.roomId, viewModel.roomToken
            )
        )
    }

    /**
     * Back presses are swallowed and super is not called, so leaving needs an explicit finish,
     * such as the one after a denial.
     */
    override fun onBackPressed() {
        // Not going back
    }

    companion object {
        const val DEFAULT_INT = 0
        /** The analytics event of a call started (CustomAppRepository.videoCallEvent). */
        const val EVENT_INITIATED = "videocall_initiated"
    }

}
