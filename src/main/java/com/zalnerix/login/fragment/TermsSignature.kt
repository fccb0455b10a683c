package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.proyecto.elcomplex.tgcustom.R

/**
 * The terms' signature sheet (written from its caller, TermsConditionsFragment): shows [status]
 * (the centre's data-protection text) with accept and close; each button closes the sheet and runs
 * its action.
 */
class TermsSignature {

    fun showTermsSignatureBottomFragment(
        fragmentManager: FragmentManager,
        status: String,
        onAccept: () -> Unit,
        onClose: () -> Unit,
    ) {
        // A sheet restored after the screen was re-created (a rotation) has lost its text and
        // actions; the terms screen shows this new one in its place.
        (fragmentManager.findFragmentByTag(TAG) as? TermsSignatureSheet)?.dismiss()
        TermsSignatureSheet().also {
            it.text = status
            it.onAccept = onAccept
            it.onClose = onClose
            it.isCancelable = false
        }.show(fragmentManager, TAG)
    }

    class TermsSignatureSheet : BottomSheetDialogFragment() {
        var text: String = ""
        var onAccept: () -> Unit = {}
        var onClose: () -> Unit = {}

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.bottom_sheet_terms_signature, container, false)
            view.findViewById<TextView>(R.id.tv_terms_signature_text)!!.text = text
            view.findViewById<View>(R.id.bt_terms_signature_accept)!!.setOnClickListener {
                dismiss()
                onAccept()
            }
            view.findViewById<View>(R.id.bt_terms_signature_close)!!.setOnClickListener {
                dismiss()
                onClose()
            }
            return view
        }
    }

    companion object {
        const val TAG = "TermsSignature"
    }
}
