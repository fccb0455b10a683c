package com.zalnerix.login.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.elcomplex.tgcustom.R

/**
 * The sign-up's last screen (signUpSuccessFragment of the steps graph): the account is created and
 * the new member signed in; "Continue" starts the app again, whose launch logs the stored member in.
 */
class SignUpSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.action_button)!!.setOnClickListener {
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
