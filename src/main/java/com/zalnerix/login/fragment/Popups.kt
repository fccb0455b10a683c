package com.zalnerix.login.fragment

import android.app.AlertDialog
import android.content.Context
import com.proyecto.elcomplex.tgcustom.R

/** The sign-up steps' small explanations, shown over the step. */
object Popups {

    /** Why the height step asks for the member's measurements. */
    fun showMeasurementsTooltip(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.txt_why_measurements)
            .setMessage(R.string.txt_measurements_tooltip)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
