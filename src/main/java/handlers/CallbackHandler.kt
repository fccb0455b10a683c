package handlers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.elcomplex.tgcustom.R
import com.twilio.video.TwilioException
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

/**
 * An observer chosen by [kind] with its [target]. Missing from the sources; written from its one
 * caller, the group call screen (VideoCallGroupFragment's errorObserver, kind 13): the room could not
 * be joined or broke (the view model's errors), so the member is told and the call screen closes.
 */
class CallbackHandler(val kind: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as VideoCallGroupFragment
        value as TwilioException? ?: return
        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        fragment.activity?.finish()
    }
}
