package com.zalnerix.bravevan.ui.fragments

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.proyecto.elcomplex.tgcustom.R

/** Tells the member [message] (the booking detail's empty list and errors). */
fun Fragment.show(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

/** Tells the member the request ran out of time. */
fun Fragment.showTimeOutError() = show(getString(R.string.txt_msg_error_time_out))
