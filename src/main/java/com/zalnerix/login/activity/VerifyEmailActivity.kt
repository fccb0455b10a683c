/*
 * Shows the email verification screen by inflating its layout. It fails at once if that layout
 * lacks the fragment container.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import app.ui.support.ViewFinder

internal class VerifyEmailActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_verify_email, null, false)
        // Checked before setContentView, so a missing container fails here with the resource name
        // in the message.
        if (ViewFinder.findChildView(R.id.fragmentContainerView, view) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
    }
}
