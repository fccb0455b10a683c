/*
 * Shows a scheduled video call taken from the navigation arguments and turns its one button into
 * either a cancel action or a join action, depending on how close the call is. setupVideoCallData
 * fills the views and picks the button mode. It runs from onViewCreated, onStart, pull-to-refresh
 * and a 30-second one-shot timer, which is armed again while the call is more than 10 minutes
 * away. The timer is cancelled on pause, stop and view destruction. Observers for the call data
 * and for cancellation are tied to the view lifecycle, and a cancellation pops the back stack.
 */
package com.zalnerix.chat.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.elcomplex.tgcustom.R
import app.databinding.videocall.AbstractScheduledVideocallBinding
import app.callbacks2.CallbackDispatcher
import extensions.formatDate
import extensions.toDate
import extensions.toHourFormat
import helpers.getCurrentDateString
import helpers.getDateNames
import helpers.hasMinutesLeft
import org.koin.androidx.viewmodel.ext.android.viewModel
import videocall.ScheduledVideoCallFragmentArgs
import chat.viewmodels.ScheduledVideoCallViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class ScheduledVideoCallFragment : Fragment() {

    companion object {
        const val INITIAL_ZERO = 0
    }

    val args: ScheduledVideoCallFragmentArgs by navArgs()
    val videoCallViewModel: ScheduledVideoCallViewModel by viewModel()
    private lateinit var binding: AbstractScheduledVideocallBinding
    lateinit var navController: NavController
    /**
     * Holds the single pending refresh task. It stays null until setupTimer first runs and is
     * replaced on each later run.
     */
    private var refreshTimer: Timer? = null
    /**
     * Kept as a field so onDestroyView removes the exact instance that setupListeners registered.
     */
    private val videoCallDataObserver = CallbackDispatcher(4, this)

    /**
     * A field for the same reason. Any emission, whatever its value, returns to the previous
     * screen.
     */
    private val videoCallCancelledObserver = Observer<Any?> {
        navController.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractScheduledVideocallBinding.inflate(layoutInflater)
        // The loading frame's progress takes the centre's colour, once, when the view is inflated.
        binding.loadingState = videoCallViewModel.settings.colorResolver.resolve()
        return binding.root
    }

    override fun onDestroyView() {
        videoCallViewModel.videoCallCancelled.removeObserver(videoCallCancelledObserver)
        videoCallViewModel.videoCallData.removeObserver(videoCallDataObserver)
        // Cancelling here stops a pending task from reaching binding after the view is gone.
        refreshTimer?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        refreshTimer?.cancel()
        super.onPause()
    }

    override fun onStop() {
        refreshTimer?.cancel()
        super.onStop()
    }

    override fun onStart() {
        // Calling this again on each start refreshes the screen. Observing with the same observer
        // and owner again is ignored by LiveData, and click listeners are simply replaced.
        setupVideoCallData()
        setupListeners()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before setupListeners, whose handlers call navController.
        navController = Navigation.findNavController(view)
        setupVideoCallData()
        setupListeners()
        setupTimer()
    }

    private fun setupListeners() {
        binding.toolbar.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.swipeRefresh.setOnRefreshListener {
            setupVideoCallData()
        }
        videoCallViewModel.videoCallCancelled.observe(
            viewLifecycleOwner,
            videoCallCancelledObserver
        )
        videoCallViewModel.videoCallData.observe(
            viewLifecycleOwner,
            videoCallDataObserver
        )
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.corporate_color)
        )
    }

    fun setupVideoCallData() {
        // The quoted Z is matched as literal text, so the pattern carries no offset of its own.
        val appointmentDate = args.appointment.date?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(it)
        }
        val timeZone = TimeZone.getTimeZone("UTC")
        // The current UTC time is formatted and parsed back so that it can be compared with
        // appointmentDate below.
        val utcDate = getCurrentDateString(timeZone).toDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // The hour is rendered in the centre's IANA zone, using a pattern with two placeholders.
        val hour = args.appointment.date?.toHourFormat(
            "%s:%s",
            videoCallViewModel.settings.getCenterSettings().getZoneIana()
        )

        // Every refresh path ends here, so the loading frame is hidden and the swipe spinner is
        // stopped even on a pull-to-refresh.
        binding.loadingFrame.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.headerText.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_videocall_scheduled_for)
        binding.headerText.headerDoubleTextBinding.subtitleText.text = args.appointment.name
        val description = args.appointment.description
        // When there is no description, the whole content block is hidden rather than left empty.
        if (description != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.descriptionText.text = description
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        val date = args.appointment.date?.formatDate(
            getString(R.string.txt_format_date_2),
            videoCallViewModel.settings.getCenterSettings().getZoneIana(),
            getDateNames(requireContext())
        )
        binding.dateText.text = getString(R.string.txt_booking_asigned_msg, date)
        binding.hourText.text = hour
        binding.roomText.text = args.appointment.staff
        binding.typeText.text = getString(R.string.txt_videocall_online)
        binding.staffNameText.text = args.appointment.staff
        binding.durationText.text =
            getString(R.string.txt_time_minutes, args.appointment.duration.toString())
        binding.instructionsText.text =
            getString(R.string.txt_videocall_access_instructions_msg, "10", hour)

        // Until 10 minutes before the call only cancelling is offered; after that the call can be joined
        if (hasMinutesLeft(appointmentDate!!, utcDate, 10)) {
            binding.cancelButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.background_booking_button_cancel)
            )
            binding.cancelButton.text = getString(R.string.txt_btn_cancel_reservation)
            binding.cancelButton.setOnClickListener {
                videoCallViewModel.cancelVideoCall(args.appointment)
            }
            // The timer is armed again so the screen rechecks every 30 seconds and switches to
            // join mode once the call is within 10 minutes.
            setupTimer()
        } else {
            // Once the call can be joined, no further refresh is scheduled and the button stays in
            // join mode.
            refreshTimer?.cancel()
            binding.cancelButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.corporate_color)
            )
            binding.cancelButton.text = getString(R.string.btn_txt_videocall_access)
            binding.cancelButton.setOnClickListener {
                videoCallViewModel.accessVideoCall(args.appointment)
            }
        }
    }

    private fun setupTimer() {
        // Cancelling first keeps at most one pending task, since onViewCreated and
        // setupVideoCallData can both reach this method.
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // TimerTask runs on a background thread, so the view updates are posted to the
                    // UI thread.
                    binding.swipeRefresh.post {
                        setupVideoCallData()
                    }
                }
            },
            30 * 1000L
        )
    }

}
