/*
 * Asks for the runtime permissions listed by FitHelper and then for Google Fit access, and reports
 * the result through two optional callbacks. Tapping the positive button starts the permission
 * request. A grant either opens the Google sign-in consent, whose result arrives in
 * onActivityResult, or sets true at once when the account already has the fitness options. Both
 * paths write a Boolean into the view model's fitObserver, and the observer here turns it into
 * onPermissionGranted or onPermissionDenied. A refusal shows a confirmation dialog instead. The
 * observer is registered in onViewCreated and removed in onDestroyView.
 */
package com.zalnerix.profile.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

import customapp.CustomAppRepository
import databinding.FragmentAppFitBinding
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogConfirmationData
import app.gym.FitHelper
import app.profile.permission.AppFitPermissionListener
import profile.progress.PermissionViewModel

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppFitFragment : Fragment() {

    val viewModel by viewModel<PermissionViewModel>()
    private lateinit var binding: FragmentAppFitBinding
    /**
     * Resolved from Koin on first use and shared by the layout colour, the header customization
     * and the denial dialog.
     */
    private val config by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CustomAppRepository>()
    }

    /**
     * A callback left null makes the matching result a no-op, so a result that arrives before the
     * button tap sets the defaults is dropped.
     */
    private val fitObserver = Observer<Boolean> { permissionGranted ->
        if (permissionGranted) {
            onPermissionGranted?.invoke()
        } else {
            onPermissionDenied?.invoke()
        }
    }

    internal var onPermissionGranted: (() -> Unit)? = null
    /**
     * Read-only view of whatever onPermissionGranted holds when it is read, not a copy taken at
     * construction.
     */
    internal val onSuccess get() = onPermissionGranted
    @JvmField var onPermissionDenied: (() -> Unit)? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the Google sign-in request code is handled here; any other code goes to the
        // superclass.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                viewModel.fitObserver.value = true
            } else {
                // A cancelled or failed consent signs out of Google Fit first, which is skipped
                // when the fragment has no context, and then reports false.
                val permissionViewModel = viewModel
                val context = this.context
                if (context != null) {
                    FitHelper.signOut(context)
                }
                permissionViewModel.fitObserver.value = false
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container, so the root is
        // returned unattached for the fragment manager to add.
        binding = FragmentAppFitBinding.inflate(layoutInflater)
        binding.primaryColor = config.getPrimaryColor()
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is bound to the fragment's lifecycle rather than the view's, so it is
        // detached here to stop results reaching the callbacks while no view exists.
        viewModel.fitObserver.removeObserver(fitObserver)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST) {
            // An empty array, which the platform delivers when the request is interrupted, is
            // treated as not granted.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }
            if (granted) {
                binding.btnSkip.visibility = View.VISIBLE
                binding.btnAppFitResponsePositive.visibility = View.VISIBLE
                val fragment = this
                // With no signed-in account, hasPermissions is false, so the consent flow runs.
                val account = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
                if (!GoogleSignIn.hasPermissions(account, FitHelper.fitnessOptions)) {
                    // The Google Fit sign-in result arrives in onActivityResult
                    GoogleSignIn.requestPermissions(
                        fragment,
                        RC_SIGN_IN,
                        GoogleSignIn.getLastSignedInAccount(fragment.requireContext()),
                        FitHelper.fitnessOptions
                    )
                } else {
                    viewModel.fitObserver.value = true
                }
            } else if (view != null) {
                // When no permission can show a rationale, the request can no longer prompt, so
                // the accept button reads as a settings action, and AppFitPermissionListener gets
                // the same flag.
                val shouldRequestPermission = FitHelper().permissions.any {
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
                }
                val dialogConfirmationData = DialogConfirmationData(
                    title = getString(R.string.txt_information_label),
                    message = getString(R.string.txt_denied_permission_fit),
                    acceptText = getString(if (shouldRequestPermission) R.string.txt_ok else R.string.btn_txt_settings),
                    listener = AppFitPermissionListener(shouldRequestPermission, this),
                    colorCustom = config.getPrimaryColor()
                )
                val dialog = ConfirmationDialog().apply {
                    config = dialogConfirmationData
                }
                // The dialog is shown with an empty tag, so it cannot be looked up later by tag.
                dialog.show(parentFragmentManager, "")
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.headerFit.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_app_fit_header_title)
        binding.headerFit.headerDoubleTextBinding.subtitleText.text =
            getString(R.string.txt_app_fit_header_subtitle, "Google Fit")

        // A null customization or section list, or no GOOGLE_FIT section, falls back to the
        // default text.
        binding.txtGooCommentary.text =
            config.getProfileTabCustomization()?.sections?.firstOrNull { section ->
                section.type == ProfileTabCustomizationType.GOOGLE_FIT
            }?.description ?: getString(R.string.txt_app_fit_1)
        // Only the first text child of the button gets the top padding
        for (i in 0 until binding.btnAppFitResponsePositive.childCount) {
            val childAt: View = binding.btnAppFitResponsePositive.getChildAt(i)
            if (childAt is TextView) {
                // setPadding takes pixels, so the top padding is 8 raw pixels with no density
                // scaling.
                childAt.setPadding(
                    PADDING,
                    PADDING_TOP,
                    PADDING,
                    PADDING
                )
                break
            }
        }
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.btnSkip.setOnClickListener { requireActivity().onBackPressed() }
        // Both outcomes close the screen, so unless a host supplied its own callbacks the default
        // ones are set only on this tap; results arriving without them do nothing.
        binding.btnAppFitResponsePositive.setOnClickListener {
            onPermissionGranted = onPermissionGranted ?: { requireActivity().onBackPressed() }
            onPermissionDenied = onPermissionDenied ?: { requireActivity().onBackPressed() }
            requestPermissions(
                FitHelper().permissions.toTypedArray(),
                PERMISSION_REQUEST
            )
        }
        // Registered on every view creation. Writes made before this point reach the observer once
        // it is active.
        viewModel.fitObserver.observe(
            this,
            fitObserver
        )
    }

    companion object {
        const val NO_REQUEST = 0
        private const val PADDING_TOP = 8
        private const val PADDING = 0
        /**
         * The two request codes differ, so a runtime-permission result cannot be mistaken for the
         * Google Fit consent result in onActivityResult.
         */
        private const val PERMISSION_REQUEST = 12123
        private const val RC_SIGN_IN = 12124
    }
}
