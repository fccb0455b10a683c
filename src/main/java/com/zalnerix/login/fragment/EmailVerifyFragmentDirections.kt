package com.zalnerix.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/** VerifyEmailFragment's way back to the login screen once a new email is sent. */
object EmailVerifyFragmentDirections {
    fun createLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_verify_email_to_login)
}
