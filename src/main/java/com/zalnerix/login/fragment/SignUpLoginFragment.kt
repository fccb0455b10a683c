package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.register.SignUpTabListener
import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R

/**
 * The login destination of the main graph: two tabs, log in (LoginFragment) and sign up
 * (RegisterFragment); SignUpTabListener puts the chosen tab's screen in R.id.initViewPager and keeps
 * its position in [selectedTabPosition].
 */
class SignUpLoginFragment : Fragment() {

    var selectedTabPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout_login)!!
        tabs.addTab(tabs.newTab().setText(R.string.btn_txt_login), selectedTabPosition == 0)
        tabs.addTab(tabs.newTab().setText(R.string.btn_txt_sign_up), selectedTabPosition == 1)
        val listener = SignUpTabListener(this)
        tabs.addOnTabSelectedListener(listener)
        // The selected tab's screen, as a tap on it would put it.
        listener.onTabSelected(tabs.getTabAt(selectedTabPosition))
    }
}
