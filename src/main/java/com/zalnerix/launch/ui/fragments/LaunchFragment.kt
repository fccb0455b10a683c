/*
 * Launch screen that decides where the app goes first. While its view exists, it hides the status
 * bar and shows one of three branded layouts picked from string resources. On each resume it
 * empties the HTTP cache, then either auto-logs in from a link carried by the activity intent,
 * loads settings for a stored session, or emits LOGIN. The view model reports results through
 * navigationEvent and errorMessage. This fragment observes them only once the notification
 * permission request has been answered, or at once below API 33. Because both are LiveData, a
 * value set earlier is still delivered to the observer when it attaches.
 */
package com.zalnerix.launch.ui.fragments

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import auth.flow.AuthStep
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.FragmentLaunchBinding
import kotlinx.coroutines.launch
import okhttp3.Cache
import org.koin.android.ext.android.inject
import session.Session
import app.launch.viewmodel.LaunchViewModel
import app.launch.viewmodel.getSettings

internal class LaunchFragment : Fragment() {

    private val viewModel by inject<LaunchViewModel>()
    private lateinit var binding: FragmentLaunchBinding
    /**
     * Stays null until onViewCreated, so the safe-call navigate in each observer does nothing
     * before then.
     */
    @JvmField var navController: NavController? = null
    private val permissionsLazy by lazy {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
    /**
     * Registered as a field initializer so it exists before the fragment is created. The callback
     * ignores the grant results, so observation starts whether the permission was granted or
     * denied.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { observeSession() }
    /** The launch goes on once the permission request is answered (app.callbacks2.CallbackDispatcher). */
    fun continueAfterPermissions() = observeSession()

    /**
     * LOGIN opens the login screen, and every other step opens the main screen.
     */
    private val sessionObserver = Observer<AuthStep> { step ->
        val directions = when (step) {
            AuthStep.LOGIN -> LaunchFragmentDirections.actionLaunchToFragmentLogin()
            else -> LaunchFragmentDirections.actionLaunchToFragmentMain()
        }
        navController?.navigate(directions)
    }
    /**
     * Only token errors and no-connection or timeout messages lead anywhere: both open the web
     * view, and isTokenError tells it which case occurred. Any other message is ignored.
     */
    private val resultObserver = Observer<String> { msg ->
        if (msg.isErrorTokenResult() || msg.isNoConnectionOrTimeOutResult()) {
            val directions = LaunchFragmentDirections.actionLaunchToFragmentWebView(
                isTokenError = msg.isErrorTokenResult()
            )
            navController?.navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.intent?.data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container; the
        // framework attaches the returned root view.
        binding = FragmentLaunchBinding.inflate(layoutInflater)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // toBoolean is true only for "true" in any letter case. If both flags are true, first wins
        // over second.
        val multigymAppName = getString(R.string.app_zalnerix).toBoolean()
        val customResources = getString(R.string.custom_resource).toBoolean()
        if (multigymAppName) {
            binding.first.visibility = View.VISIBLE
        } else if (customResources) {
            binding.second.visibility = View.VISIBLE
        } else {
            binding.third.visibility = View.VISIBLE
        }
        return binding.frameRoot
    }

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Detaches both observers before the view goes away, so no navigation is attempted without
        // a view.
        viewModel.navigationEvent.removeObserver(sessionObserver)
        viewModel.errorMessage.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // The link data is read and then cleared on the intent, so it is handled only once. A
        // later resume falls through to the stored-session branch.
        val appLinkData: Uri? = activity?.intent?.data
        activity?.intent?.data = null

        // Drops the 5 MB HTTP response cache kept in the app's cache directory
        Cache(context.cacheDir, 5242880L).use { it.evictAll() }

        appLinkData?.let { uri ->
            val token = uri.getQueryParameter("token")
            val appKey = uri.getQueryParameter("appKey")
            // Both parameters must be present and non-empty. For example, a link with token=abc
            // but no appKey emits LOGIN.
            if (!token.isNullOrEmpty() && !appKey.isNullOrEmpty()) {
                viewModel.run {
                    // The current session is cleared before autologin, so the new credentials do
                    // not mix with stored ones.
                    logoutRepository.logout()
                    Session.logoutUser(logoutRepository.context)
                    viewModelScope.launch {
                        doLoginAutologin(token = token, appKey = appKey)
                    }
                }
            } else {
                viewModel.navigationEvent.setValue(AuthStep.LOGIN)
            }
        } ?: run {
            // A session counts as usable only with a non-empty stored token and a center id other
            // than "-1".
            if (viewModel.loginRepository.currentToken().isNotEmpty() &&
                viewModel.centersRepository.getCenterId() != "-1"
            ) {
                viewModel.run {
                    viewModelScope.launch {
                        getSettings()
                    }
                }
            } else {
                viewModel.navigationEvent.setValue(AuthStep.LOGIN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(permissionsLazy)
        } else {
            observeSession()
        }
    }

    private fun observeSession() {
        // Uses viewLifecycleOwner, so it must run after the view exists. Updates arrive only while
        // the view is at least started.
        viewModel.navigationEvent.observe(viewLifecycleOwner, sessionObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, resultObserver)
    }

    companion object {
        const val defaultValue = 0
    }
}
