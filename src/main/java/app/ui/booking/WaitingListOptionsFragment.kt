/*
 * A dialog that lets the user choose how to join a schedule's waiting list, from a
 * WaitingListOptionsData the caller sets before the view is created. onViewCreated picks one of
 * three layouts from the sendNotification and automaticBooking flags. The confirm button then
 * reports a WaitingListTrigger through onOptionsSelected and dismisses the dialog. If options is
 * null, the dialog closes at once.
 */
package app.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.bindings.WaitingOptionsBindingBase
import waitinglist.WaitingListRepository.WaitingListTrigger
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.Schedule
import customapp.CustomAppRepository
import org.koin.android.ext.android.getKoin

class WaitingListOptionsFragment: DialogFragment() {

    var options: WaitingListOptionsData? = null

    /**
     * Defaults to a no-op, so confirming without assigning it just closes the dialog.
     */
    var onOptionsSelected: (WaitingListTrigger) -> Unit = {}

    lateinit var binding: WaitingOptionsBindingBase
    private val dependency: CustomAppRepository by lazy { getKoin().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_waiting_list_options_fragment, null,false)
        binding.tintColor = dependency.getPrimaryColor()
        binding.iconAlpha = dependency.getButtonTextColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy smart-casts, and it keeps the click listeners bound to these options even
        // if the property is reassigned later.
        val options = options
        if (options != null) {
            val schedule = options.schedule
            binding.headerText.setSubtitile(schedule.activity.name)
            val responseNot = options.sendNotification
            val responseWaiting = options.automaticBooking
            val minutes = options.minutes
            // Branch order matters because the case with both flags true is tested first. With
            // both flags false, no branch runs and the views keep their layout defaults.
            when {
                responseNot && responseWaiting -> {
                    binding.optionsLayout.visibility = View.VISIBLE
                    binding.notifyLabel.visibility = View.GONE
                    binding.automaticLabel.visibility = View.GONE
                    // Confirm stays disabled until either radio is tapped, which forces an
                    // explicit choice.
                    binding.confirmButton.isEnabled = false
                    binding.secondRadio.setOnClickListener {
                        binding.confirmButton.isEnabled = true
                    }
                    binding.firstRadio.setOnClickListener {
                        binding.confirmButton.isEnabled = true
                    }
                    // The credits text needs a payment booking with a positive amount, while the
                    // action label below needs only isPayment. For example, isPayment true with
                    // amountCredits 0 gives the plain radio text but the credits wording in the
                    // label.
                    binding.firstRadio.text = if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0)
                        getString(R.string.txt_automatic_schedule_credits,schedule.bookingInfo.amountCredits)
                    else getString(R.string.txt_automatic_schedule)
                    binding.actionLabel.text = if (schedule.bookingInfo.isPayment)
                        getString(R.string.txt_automatic_schedule_credits_text_credits,minutes)
                    else getString(R.string.txt_automatic_schedule_credits_text,minutes)
                }
                // Only automatic booking is offered here. The radios are hidden, both labels
                // describe automatic booking using the same credit rules as the first branch, and
                // confirm is enabled at once.
                responseWaiting -> {
                    // solo automatica
                    binding.optionsLayout.visibility = View.GONE
                    binding.notifyLabel.visibility = View.VISIBLE
                    binding.automaticLabel.visibility = View.VISIBLE
                    binding.notifyLabel.text = if (schedule.bookingInfo.isPayment)
                        getString(R.string.txt_automatic_schedule_credits_text_credits,minutes)
                    else getString(R.string.txt_automatic_schedule_credits_text,minutes)
                    binding.automaticLabel.text = if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0)
                        getString(R.string.txt_automatic_schedule_credits,schedule.bookingInfo.amountCredits)
                    else getString(R.string.txt_automatic_schedule)
                    binding.confirmButton.isEnabled = true
                }
                // Only notification is offered, and its texts are fixed; they do not depend on
                // minutes or credits.
                responseNot -> {
                    // solo notificacion
                    binding.optionsLayout.visibility = View.GONE
                    binding.notifyLabel.visibility = View.VISIBLE
                    binding.automaticLabel.visibility = View.VISIBLE
                    binding.notifyLabel.text = getString(R.string.txt_notification_queue_message)
                    binding.automaticLabel.text = getString(R.string.txt_notification_queue)
                    binding.confirmButton.isEnabled = true
                }
            }
            // notification is always the input flag. automaticBooking is read from the first
            // radio's checked state in every branch, including those where the radios are hidden.
            binding.confirmButton.setOnClickListener {
                onOptionsSelected.invoke(
                    WaitingListTrigger(
                        notification = options.sendNotification,
                        automaticBooking = binding.firstRadio.isChecked
                    )
                )
                dismiss()
            }
            // The label toggles the radio and, like tapping the radio itself, enables the confirm
            // button when it selects it.
            binding.firstLabel.setOnClickListener {
                // Unchecking through the label leaves confirm enabled.
                binding.firstRadio.isChecked = !binding.firstRadio.isChecked
                if (binding.firstRadio.isChecked) binding.confirmButton.isEnabled = true
            }
        } else {
            dismiss()
        }
    }

    /**
     * Input for the dialog: minutes fills the automatic-booking texts, and schedule supplies the
     * activity name and the booking credit info.
     */
    data class WaitingListOptionsData(
        val schedule: Schedule,
        val sendNotification: Boolean,
        val automaticBooking: Boolean,
        val minutes: Int
    )

    companion object {
        /** Read by the dispatchers that act on this dialog (their static initialisation). */
        const val DEFAULT_INT = 0
    }
}
