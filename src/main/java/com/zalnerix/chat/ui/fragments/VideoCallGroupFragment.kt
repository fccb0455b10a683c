/*
 * Shows a group video call by inflating a grid binding, tinting its controls with the theme's
 * primary color, and asking VideoCallGroupViewModel to connect to the room named by the videoRoom
 * navigation argument. State comes back from the view model through five LiveData streams, each
 * handled by an observer object built from a number and this fragment. The view model is
 * initialized in onCreate, paused and resumed with the fragment, and released in onDestroy, so
 * initialize always runs before connect. addRemoteSinks, removeRemoteSinks and resetRecyclerView
 * all read binding, so they only work after onCreateView has run.
 */
package com.zalnerix.chat.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.chat.ui.VideoParticipantsAdapter
import app.databinding.videocall.AbstractVideocallGridBinding
import app.callbacks2.CallbackDispatcher
import app.callbacks2.FragmentCallback
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ViewClickDispatcher
import handlers.CallbackHandler
import app.ui.listeners.ClickAction
import navigation.VideoCallGroupFragmentArgs
import observers.IndexedCallback

import com.twilio.video.RemoteParticipant

import org.koin.androidx.viewmodel.ext.android.viewModel

import chat.viewmodels.VideoCallGroupViewModel

class VideoCallGroupFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractVideocallGridBinding

    @JvmField var adapter : VideoParticipantsAdapter?= null

    private val args: VideoCallGroupFragmentArgs by navArgs()

    /**
     * Koin resolves the view model lazily on first access, scoped to this fragment.
     */
    val viewModel: VideoCallGroupViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, while the view may be created several times.
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractVideocallGridBinding.inflate(inflater)
        binding.loadingState = viewModel.appSettings.theme.primaryColor()
        return binding.root
    }

    override fun onDestroy() {
        viewModel.release()
        // LiveData already drops observers when the view lifecycle ends, so these calls detach the
        // same instances again before the view model is gone.
        viewModel.callState.removeObserver(callStateObserver)
        viewModel.participants.removeObserver(participantsObserver)
        viewModel.remoteTracks.removeObserver(remoteTracksObserver)
        viewModel.errors.removeObserver(errorObserver)
        viewModel.localTrackEvent.removeObserver(localTrackObserver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each stream is tied to the view lifecycle, so a recreated view registers the same
        // observer objects again.
        viewModel.callState.observe(this.getViewLifecycleOwner(), callStateObserver)
        viewModel.participants.observe(
            this.getViewLifecycleOwner(), participantsObserver
        )
        viewModel.remoteTracks.observe(
            this.getViewLifecycleOwner(), remoteTracksObserver
        )
        viewModel.errors.observe(
            this.getViewLifecycleOwner(), errorObserver
        )
        viewModel.localTrackEvent.observe(this.getViewLifecycleOwner(), localTrackObserver)

        binding.muteCameraButton.setImageTintList(
            ColorStateList.valueOf(viewModel.appSettings.theme.primaryColor())
        )
        binding.muteAudioButton.setImageTintList(
            ColorStateList.valueOf(viewModel.appSettings.theme.primaryColor())
        )
        binding.hangButton.setImageTintList(
            ColorStateList.valueOf(viewModel.appSettings.theme.primaryColor())
        )
        // Each button gets its own listener type and number, and each listener also holds this
        // fragment.
        binding.muteAudioButton.setOnClickListener(
            ClickDispatcher(3, this)
        )
        binding.muteCameraButton.setOnClickListener(
            ViewClickDispatcher(2, this)
        )
        binding.hangButton.setOnClickListener(ClickAction(1, this))
        val args = this.args
        // Runs every time the view is created, not only on the first creation.
        viewModel.connect(requireContext(), args.videoRoom)
    }

    // Attaches the first video track of the first three participants to the fixed remote views
    fun addRemoteSinks(remoteParticipants: List<RemoteParticipant>) {

        // Slots are fixed by list position: with two participants only the first two views get
        // sinks and the third card is left unchanged, and any participant past index 2 gets no
        // view here.
        for (index in remoteParticipants.indices) {
            when (index) {
                0 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.addSink(binding.remoteOneVideo)
                }
                1 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.addSink(binding.remoteTwoVideo)
                }
                2 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.addSink(binding.remoteThreeVideo)
                    // Only the third slot toggles its card, so the first two views stay visible
                    // even when empty.
                    binding.remoteThreeCard.visibility=View.VISIBLE
                }
            }
        }
    }

    fun resetRecyclerView (){
        adapter= null
        // Adapter and layout manager are both cleared before the list is hidden, so the
        // RecyclerView keeps no reference to the old adapter.
        binding.otherParticipantsList.adapter = null
        binding.otherParticipantsList.layoutManager= null
        binding.otherParticipantsList.visibility=View.GONE
    }

    // Detaches the first video track of the first three participants from the fixed remote views
    fun removeRemoteSinks(remoteParticipants: List<RemoteParticipant>) {
        for (index in remoteParticipants.indices) {
            when (index) {
                0 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.removeSink(binding.remoteOneVideo)
                }
                1 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.removeSink(binding.remoteTwoVideo)
                }
                2 -> {
                    remoteParticipants[index].remoteVideoTracks.firstOrNull()
                        ?.remoteVideoTrack?.removeSink(binding.remoteThreeVideo)
                    // The third card is hidden here, matching the VISIBLE set in addRemoteSinks.
                    binding.remoteThreeCard.visibility= View.GONE
                }
            }
        }

    }

    /**
     * Property initializers run during construction, so these objects exist before onViewCreated
     * reads them even though they are declared further down.
     */
    private val remoteTracksObserver =
        CallbackDispatcher(5, this)
    private val participantsObserver =
        IndexedCallback(8, this)
    private val callStateObserver =
        FragmentCallback(5, this)
    private val errorObserver =
        CallbackHandler(13, this)
    private val localTrackObserver =
        ui.callbacks.CallbackDispatcher(13, this)

    companion object {
        /** The value the dispatchers' class-init reads (FragmentCallback 5, ClickDispatcher 3, ViewClickDispatcher 2). */
        const val INITIAL_STATE = 0
    }
}
