package com.zalnerix.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/** TermsConditionsFragment's way on once the terms are accepted: the email's verification. */
object TermsConditionsFragmentDirections {
    fun createVerifyEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_termsConditions_to_verifyEmail)
}
