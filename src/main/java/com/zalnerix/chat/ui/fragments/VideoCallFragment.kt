/*
 * Runs one video call screen: it inflates the call layout, tints its controls with a color from
 * the settings repository, and hands the primary and thumbnail video views to a VideoCallManager
 * that gets this fragment as its VideoCallView. onViewCreated sets the manager up, wires the
 * hang-up and mute buttons to it and joins the room named by the arguments' token, while onStart
 * starts the call only when the host activity's permissions are granted. onResume and onPause
 * forward to the manager, and onPause also removes the observer that joins the room on each value
 * the view model's availability data emits. The manager's results come back through hideLoading,
 * showError and the two enable setters.
 */
package com.zalnerix.chat.ui.fragments

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import arguments.VideoCallFragmentArgs
import arguments.VideoCallUiState
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.chat.ui.activities.VideoCallActivity
import app.databinding.videocall.AbstractVideocallSingleBinding
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.DialogDismissListener
import app.dialogs.SingleButtonConfirmationDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import videocall.PlaceMapHost
import videocall.VideoCallManager
import videocall.VideoCallView
import chat.viewmodels.VideoCallViewModel

internal class VideoCallFragment : Fragment(), VideoCallView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The call's arguments, as app/messaging/DispatchingClickListener case 1 reads them. */
    @JvmField
    val navArgs = navArgs<VideoCallFragmentArgs>()
    /**
     * Reads through the navArgs delegate above, so the arguments are taken from the fragment's
     * bundle on first access.
     */
    private val args: VideoCallFragmentArgs by navArgs
    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractVideocallSingleBinding
    val viewModel: VideoCallViewModel by viewModel()
    /**
     * Lazy because it reads binding's video views, so its first access, setup() in onViewCreated,
     * must come after onCreateView has assigned binding.
     */
    val callManager: PlaceMapHost by lazy { VideoCallManager(requireContext(), binding.primaryVideo, binding.thumbnailVideo, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The color is resolved once per control, and the same resolved value goes to the loading
        // state and to all three button tints.
        binding = AbstractVideocallSingleBinding.inflate(inflater).apply {
            setLoadingState(viewModel.settingsRepository.colorResolver.resolve())
            muteCameraButton.imageTintList = ColorStateList.valueOf(viewModel.settingsRepository.colorResolver.resolve())
            muteAudioButton.imageTintList = ColorStateList.valueOf(viewModel.settingsRepository.colorResolver.resolve())
            hangButton.imageTintList = ColorStateList.valueOf(viewModel.settingsRepository.colorResolver.resolve())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The manager is set up before the observer is registered and before joinRoom, so both act
        // on a prepared manager.
        callManager.setup()
        viewModel.videoCallAvailable.observe(viewLifecycleOwner, roomObserver)
        binding.hangButton.setOnClickListener { callManager.hangUp() }
        binding.muteCameraButton.setOnClickListener { callManager.toggleVideo() }
        binding.muteAudioButton.setOnClickListener { callManager.toggleAudio() }
        callManager.joinRoom(requireContext(), args.roomToken)
    }

    override fun onResume() {
        // Forwards to the manager before the base Fragment.onResume runs.
        callManager.resume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // VideoCallActivity.
        val permissions = (requireActivity() as VideoCallActivity).permissions
        // The call only starts once every permission the activity asks for is granted
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            // If any permission is missing, nothing starts here, and the check runs again on the
            // next onStart.
            callManager.startCall(requireContext())
        }
    }

    override fun hideLoading() {
        // GONE also removes the loading frame from layout, so it takes up no space once the call
        // is showing.
        binding.loadingFrame.visibility = View.GONE
    }

    override fun showError() {
        val title = getString(R.string.txt_ops)
        val message = getString(R.string.txt_call_finalized)
        val positiveButton = getString(R.string.btn_txt_accept)
        val listener = object : DialogDismissListener {
            override fun onDismiss() {
                // Dismissing the dialog closes the whole activity; if the fragment is already
                // detached, activity is null and nothing happens.
                activity?.finish()
            }

        }
        val dialogData = DialogConfirmationDataSingleButton(title, message, positiveButton, listener, viewModel.settingsRepository.colorResolver.resolve())
        SingleButtonConfirmationDialogFragment().apply { this.dialogData = dialogData }.show(parentFragmentManager, "ERROR_ROOM_CONNECTION")
    }

    override fun onPause() {
        callManager.pause()
        // The same roomObserver instance that onViewCreated registered is removed here, so the
        // pair stays matched.
        viewModel.videoCallAvailable.removeObserver(roomObserver)
        super.onPause()
    }

    /**
     * Declared after the lifecycle methods but initialized with the instance, so it exists before
     * onViewCreated registers it; one shared instance lets onPause remove exactly what was added.
     * The view model's event says the call is available; the room joined is the arguments' one.
     */
    private val roomObserver = Observer<Boolean> { setupRoom(args) }

    private fun setupRoom(state: VideoCallUiState) {
        callManager.join(state)
    }

    override fun setVideoEnabled(enabled: Boolean) {
        // For example, enabled=true gives ic_video_camera tinted with the resolved color, and
        // false gives ic_video_camera_content tinted text_light_gray.
        val icon = ContextCompat.getDrawable(requireContext(), if (enabled) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content)
        binding.muteCameraButton.setImageDrawable(icon)
        val tint = if (enabled) ColorStateList.valueOf(viewModel.settingsRepository.colorResolver.resolve())
        else ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_light_gray))
        binding.muteCameraButton.imageTintList = tint
    }

    override fun setAudioEnabled(enabled: Boolean) {
        // Mirrors setVideoEnabled for the audio button: ic_audio with the resolved color when
        // enabled, otherwise ic_audio_content in light gray.
        val icon = ContextCompat.getDrawable(requireContext(), if (enabled) R.drawable.ic_audio else R.drawable.ic_audio_content)
        binding.muteAudioButton.setImageDrawable(icon)
        val tint = if (enabled) ColorStateList.valueOf(viewModel.settingsRepository.colorResolver.resolve())
        else ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_light_gray))
        binding.muteAudioButton.imageTintList = tint
    }

}
