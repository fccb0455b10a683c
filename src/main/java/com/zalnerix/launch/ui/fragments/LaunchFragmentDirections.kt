/*
 * Builds the NavDirections the launch screen uses to leave for the login screen, the home activity
 * or the web view. The login and home actions carry no arguments, while the web view action
 * carries one Boolean saying whether the launch ended on a token error.
 */
package com.zalnerix.launch.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R

/**
 * The actions that leave the launch screen (navigation/main_graph.xml), as Safe Args writes them.
 */
class LaunchFragmentDirections private constructor() {

    private data class ActionLaunchToFragmentWebView(val isTokenError: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_launchFragment_to_webView

        /**
         * A fresh Bundle is built on every read, holding the flag under "isTokenError".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("isTokenError", isTokenError) }
    }

    companion object {
        fun actionLaunchToFragmentLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchFragment_to_login)

        fun actionLaunchToFragmentMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchFragment_to_homeActivity)

        fun actionLaunchToFragmentWebView(isTokenError: Boolean): NavDirections =
            ActionLaunchToFragmentWebView(isTokenError)
    }
}
