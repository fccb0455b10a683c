/*
 * Guides the user through weighing on a Bluetooth scale. It checks runtime permissions, the user's
 * scale profile, location and Bluetooth in turn, then starts measuring through two view models and
 * reacts to their LiveData by showing progress, opening a results screen or showing a retry
 * dialog. When the user has to leave for a system prompt or a settings screen, the launcher
 * callbacks set permissionCheckPending, and the next onResume re-runs the whole check chain. Call
 * order matters: onCreateView builds the binding, then onViewCreated sets navController, registers
 * the observers and starts checkPermissionsAndStart.
 */
package com.zalnerix.health.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.elcomplex.tgcustom.R
import databinding.FragmentWeighBinding
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogActionListener
import app.dialogs.DialogConfirmationData
import extensions.getAgeSinceDate
import extensions.safeNavigate
import app.gym.HeightLimits
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.health.weight.BasculeMeasureViewModel
import app.health.weight.WeightScaleViewModel
import app.options.SyncPhase
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import androidx.compose.ui.graphics.toArgb
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The lint check is off for the whole class because the Bluetooth calls are reached through
 * checkPermissionsAndStart, which asks for the permissions first.
 */
@SuppressLint("MissingPermission")
class WeighFragment : Fragment() {

    /**
     * This is assigned in onViewCreated, so any observer callback or dialog action that reads it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController


    val scaleViewModel: BasculeMeasureViewModel by viewModel()

    val bluetoothViewModel: WeightScaleViewModel by viewModel()


    private var infoDialog: ConfirmationDialog? = null
    /**
     * Starts at 0 and becomes 1 after the first automatic trip to the scale config screen. Nothing
     * here decrements it, so every later invalid profile shows the dialog instead of navigating.
     */
    private var retryCount = DEFAULT_INT
    private lateinit var binding: FragmentWeighBinding

    /**
     * Fine location is always required. On API 31 and above the Bluetooth connect and scan
     * permissions are added, so on API 30 the list has one entry and on API 33 it has three.
     */
    private val requiredPermissions = ArrayList<String>().apply {
        add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            add(Manifest.permission.BLUETOOTH_CONNECT)
            add(Manifest.permission.BLUETOOTH_SCAN)
        }
    }

    /**
     * The three launcher callbacks set this to true. onResume takes it with compareAndSet, so one
     * grant triggers exactly one re-check even if onResume runs several times.
     */
    private val permissionCheckPending = AtomicBoolean(false)


    /**
     * This is lazy because requireContext would throw before the fragment is attached. The first
     * read happens in startScaleSetup.
     */
    @JvmField val bluetoothAdapter: Lazy<BluetoothAdapter> = lazy { initBluetoothAdapter() }


    /**
     * This is resolved on first read in onCreateView, from the app theme held by scaleViewModel's
     * settings repository.
     */
    val themeColor: Int by lazy { fetchThemeColor() }


    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // all granted in the system prompt: the next onResume starts the measurement
            if (it.values.all { granted -> granted }) permissionCheckPending.set(true)
        }

    private val bluetoothEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // If the user refuses the Bluetooth prompt, the flag stays false and nothing restarts
            // until the user retries.
            if (it.resultCode == android.app.Activity.RESULT_OK) permissionCheckPending.set(true)
        }

    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // the settings give no result: back with location on, the next onResume starts the measurement
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Only the GPS provider counts, which matches the check in startScaleSetup.
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) permissionCheckPending.set(true)
        }

    /**
     * The classic scale's states (the first commit's observer names a BasculeMeasuresUiState that exists nowhere; its
     * R8 copy over the view model's Pair<SyncPhase, WeightData?> is app.callbacks3.CallbackDispatcher 14): connected
     * drops the pro scale's connection, a reading opens its "save weighing" screen, the end without one is an error.
     */
    private val scaleStateObserver = app.callbacks3.CallbackDispatcher(14, this)

    /**
     * Handles the pro scale's result stream, which runs in parallel with the classic scale's
     * observer.
     */
    private val bluetoothStateObserver = Observer<Pair<SyncPhase, WeightDataPro>> {
        when (it.first) {
            // Reconnecting only shows the progress view again, because startScaleSetup may already
            // have shown it.
            SyncPhase.CONNECTED -> binding.scaleProgressContent.visibility = View.VISIBLE
            // the pro scale's reading opens its "save weighing" screen (weightDetailsProFragment's argument)
            SyncPhase.DATA -> navController.navigate(R.id.weightDetailsProFragment, androidx.core.os.bundleOf("weightData" to it.second))
            else -> onScaleError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and without the
        // container, and it must exist before themeColor is applied.
        binding = FragmentWeighBinding.inflate(layoutInflater)
        binding.colorApp = themeColor
        return binding.root
    }

    override fun onDestroyView() {
        // The observers are removed before stopping and disconnecting. Otherwise a state emitted
        // by those calls could reach onScaleError, which touches the binding of a view being
        // destroyed.
        scaleViewModel.measureState.removeObserver(scaleStateObserver)
        bluetoothViewModel.resultLiveData.removeObserver(bluetoothStateObserver)
        scaleViewModel.stopMeasurement()
        bluetoothViewModel.disconnect(requireActivity().application)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs only when a launcher callback set the flag, for example when the user comes back
        // from the location settings with GPS turned on.
        if (permissionCheckPending.compareAndSet(true, false)) {
            checkPermissionsAndStart()
        }

        // Runs on every resume, after any pending check has been handled.
        bluetoothViewModel.scaleManager.updateServerContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.headerToolbar.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        binding.doubleTextHeader.headerDoubleTextBinding.titleText.text =
            this.getString(R.string.txt_intructions_bascule_title)
        binding.doubleTextHeader.headerDoubleTextBinding.subtitleText.text =
            this.getString(R.string.txt_intructions_bascule_subtitle)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // as well as at the explicit removal.
        scaleViewModel.measureState.observe(viewLifecycleOwner, scaleStateObserver)
        bluetoothViewModel.resultLiveData.observe(viewLifecycleOwner, bluetoothStateObserver)
        checkPermissionsAndStart()
    }

    /**
     * Obtiene el valor de la configuración de la bascula del usuario e inicia el proceso de toma
     * de medida.
     */
    fun startScaleSetup() {
        val basculeConfigFactory = scaleViewModel.basculeConfigRepository
        val userHeight = basculeConfigFactory.buildBasculeConfig().height
        val userAge = Date().getAgeSinceDate(basculeConfigFactory.buildBasculeConfig().birthdate)
        // The profile counts as invalid if the preference flag is false, the computed age is under
        // 5, or the height lies outside HeightLimits.height. For example, a user aged 4 is sent to
        // the config path.
        if (!basculeConfigFactory.basculeConfigPreferences.data || userAge < 5 || userHeight !in HeightLimits.height) {
            try {
                // On the first invalid profile the user goes straight to the config screen. Coming
                // back with a profile that is still invalid shows the explanatory dialog instead.
                if (retryCount == DEFAULT_INT) {
                    navController.safeNavigate(
                        ActionOnlyNavDirections(R.id.action_to_bascule_config)
                    )
                    retryCount++
                } else {
                    val dialogData = DialogConfirmationData(
                        title = getString(R.string.txt_information_label),
                        message = getString(R.string.txt_bascule_config_message),
                        acceptText = getString(R.string.txt_ok),
                        listener = object : DialogActionListener {
                            override fun onAccept() {
                                val direction =
                                    ActionOnlyNavDirections(R.id.action_to_bascule_config)
                                // Navigates only if the current destination defines this action,
                                // because navigate throws IllegalArgumentException for an action
                                // it cannot resolve.
                                if (navController.currentDestination?.getAction(direction.actionId)
                                        ?.let { true } == true
                                ) navController.navigate(direction)
                            }

                            override fun onCancel() {
                                // Declining to fix the profile closes the whole host activity.
                                activity?.finish()
                            }
                        },
                        colorCustom = themeColor
                    )
                    ConfirmationDialog().apply {
                        config = dialogData
                    }.show(childFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            } catch (e: IllegalArgumentException) {
                showErrorDialog(R.string.txt_config_bascule_error_message)
            }

        } else {
            // The checks run in a fixed order: location, then Bluetooth, then the measurement.
            // Each missing step opens a system screen whose callback sets the pending flag, so the
            // chain restarts from the top on return. For example: GPS is off, the settings open,
            // the user enables it, onResume runs the check, and now Bluetooth is checked.
            val locationManager =
                activity?.let { it.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
            val isLocationEnable =
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            if (isLocationEnable) {
                if (bluetoothAdapter.value.isEnabled) {
                    binding.scaleProgressContent.visibility = View.VISIBLE
                    activity?.let { activity ->
                        // Starts the scale SDK and then the measuring process.
                        scaleViewModel.initScaleSdk(activity)
                        scaleViewModel.initBasculeMeasurementProcess()

                        val mApplication = activity.application
                        // The pro scale manager is configured in the same pass, so both scale
                        // paths listen during the same attempt.
                        bluetoothViewModel.setScaleManagerConfig(
                            serverSubtitle = mApplication.getString(R.string.txt_intructions_bascule_subtitle),
                            application = mApplication
                        )
                    }
                } else {
                    bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            } else {
                locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Shows an error dialog with the given message and a retry option.
     */
    private fun showErrorDialog(@StringRes errorMessage: Int) {
        // A non-null infoDialog blocks further error dialogs, so repeated error states show only
        // one. checkPermissionsAndStart clears the reference when the user retries.
        if (infoDialog == null) {
            val dialogData = DialogConfirmationData(
                title = getString(R.string.txt_weigh_error_title),
                message = getString(errorMessage),
                acceptText = getString(R.string.btn_txt_retry),
                listener = object : DialogActionListener {
                    override fun onAccept() {
                        checkPermissionsAndStart()
                    }

                    override fun onCancel() {
                        activity?.finish()
                    }
                },
                colorCustom = themeColor
            )
            val dialog = ConfirmationDialog()
            dialog.config = dialogData
            infoDialog = dialog
            infoDialog?.show(childFragmentManager, "")
        }
    }

    /**
     * ****************************************************************************************
     * *****************   SUPPLEMENTARY FUNCTIONS   ******************************************
     * ****************************************************************************************
     * */


    /**
     * Check if the app has been granted the necessary permissions to use the scale.
     */
    fun checkPermissionsAndStart() {
        // Dropping the reference lets a later error show a new dialog.
        infoDialog = null

        // A permission counts as granted unless checkSelfPermission reports it as missing. When
        // the fragment has no context, the inner let yields null, which also counts as granted.
        val allGranted = requiredPermissions.all { permission ->
            context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            } != true
        }

        if (allGranted) {
           startScaleSetup()
        } else {
            // The request always includes the whole list, even the permissions that are already
            // granted.
            permissionLauncher.launch(
                requiredPermissions.toTypedArray()
            )
        }
    }

    /**
     * @return the Bluetooth adapter of this device.
     */
    private fun initBluetoothAdapter(): BluetoothAdapter {
        // Throws if the fragment is not attached, which is why bluetoothAdapter is only read from
        // startScaleSetup.
        return (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    /**
     * Hides the progress view, drops the pro scale connection, then shows the retry dialog, which
     * does nothing if one is already showing.
     */
    fun onScaleError() {
        binding.scaleProgressContent.visibility = View.INVISIBLE
        bluetoothViewModel.disconnect(requireActivity().application)
        showErrorDialog(R.string.txt_weigh_error_message)
    }

    fun fetchThemeColor(): Int {
        // Converts the theme's Compose primary colour to an ARGB int for data binding and the
        // dialogs.
        return scaleViewModel.settingsRepository.appTheme.primaryColor().toArgb()
    }

    companion object {
        /**
         * Serves as both the initial and the "never navigated yet" value of retryCount.
         */
        const val DEFAULT_INT = 0
    }
}
