/*
 * Drives the profile progress screen. It loads the last weight from CurrentWeightRepository on the
 * IO dispatcher. When the Google account holds the fitness permissions, it also checks the stored
 * sync device id and asks Google Fit for activity and weight through FitDataCallback and
 * FitWeightCallback, passing the current date. Results land in private fields and in fitData, and
 * updateState copies them into a new State on stateFlow, so nothing reaches the screen until
 * updateState runs.
 */
package profile.progress

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.FitHelper
import app.repository.SettingsRepository
import app.repository.healthsync.SyncDataFitRepository
import app.result.Result
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomization
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.health.services.SyncDataFitService
import home.repository.CurrentWeightRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class ProfileProgressViewModel(
    private val context: Context,
    private val currentWeightRepository: CurrentWeightRepository,
    private val syncDataFitRepository: SyncDataFitRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Each emission is a full snapshot, and any field that is not passed falls back to its
     * default.
     */
    data class State(
        val loading: Boolean = false,
        val errorRequest: Boolean = false,
        val lastWeightData: CurrentWeightData? = null,
        val tabProfile: ProfileTabCustomization? = null,
        val googleAppFitData: AppFitData? = null
    )

    private val state = MutableStateFlow(State())
    val stateFlow = state.asStateFlow()

    private var lastWeightData: CurrentWeightData? = null
    /**
     * Written by the two Fit callbacks, which do not call updateState themselves, so their result
     * is published by the next updateState call.
     */
    var fitData: AppFitData? = null
    /**
     * Reset only at the start of loadData, and set by either failing request.
     */
    private var errorRequest: Boolean = false
    /**
     * Keeps loading true in the snapshots that updateState builds while the weight request is in
     * flight.
     */
    private var weightLoading: Boolean = false

    init {
        loadData()
    }

    /**
     * Called from init and can be called again to reload; the weight request and the Fit reads are
     * started independently of each other.
     */
    fun loadData() {
        errorRequest = false
        requestOptionsHealthProgress()
        requestLastWeightData()
        val fitHelper = FitHelper()
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (GoogleSignIn.hasPermissions(account, FitHelper.fitnessOptions)) {
            val loginIn = syncDataFitRepository.loginPreferences.getMemberId()

            // A stored device id that does not belong to the logged-in user is dropped and a new one registered
            val deviceIdPrefs = syncDataFitRepository.deviceIdPreference.getDeviceId()
            // contains matches the member id anywhere in the stored id, so for member 42 both
            // "dev-42" and "dev-420" are kept, while an empty stored id is always cleared.
            if (TextUtils.isEmpty(deviceIdPrefs)
                || !deviceIdPrefs.contains(loginIn.toString())
            ) {
                syncDataFitRepository.deviceIdPreference.clearDeviceId()
                // Registration is skipped when the member id's text is empty, which leaves no
                // device id stored.
                if (!TextUtils.isEmpty(loginIn.toString())) {
                    registerNewDeviceId()
                }
            }

            FitHelper.Reader.getDataActivity(context, Date(), FitDataCallback(this@ProfileProgressViewModel))

            // Publishes fitData as it stands at this moment.
            updateState()

            FitHelper.Reader.getDataWeight(context, Date(), FitWeightCallback(this@ProfileProgressViewModel))

            updateState()
        }
    }

    /**
     * A missing profile tab customization is replaced by a default ProfileTabCustomization.
     */
    private fun updateState() {
        val errorRequest = errorRequest
        state.value = State(
            loading = weightLoading,
            errorRequest = errorRequest,
            lastWeightData = lastWeightData,
            tabProfile = settingsRepository.customAppRepository.getProfileTabCustomization() ?: ProfileTabCustomization(),
            googleAppFitData = fitData
        )
    }

    private fun requestOptionsHealthProgress() {
        viewModelScope.launch {
            // The loading state lasts only until the updateState call right after it, which sets
            // loading back to false unless the weight request is pending.
            state.value = State(loading = true)
            updateState()
        }
    }

    private fun requestLastWeightData() {
        viewModelScope.launch {
            weightLoading = true
            // Until the updateState call below, this snapshot drops all the other fields.
            state.value = State(loading = true)
            when (val result = withContext(Dispatchers.IO) { currentWeightRepository.getCurrentWeight() }) {
                is Result.Success -> lastWeightData = result.data
                is Result.Failure -> {
                    errorRequest = true
                }
            }
            weightLoading = false
            updateState()
        }
    }


    /**
     * On success, the id the repository just registered is saved to preferences before the sync
     * service starts. A failure only sets errorRequest and publishes nothing.
     */
    private fun registerNewDeviceId() {
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { syncDataFitRepository.registerDeviceId() }) {
                is Result.Success -> {
                    val currentDevice = syncDataFitRepository.lastRegisteredId!!
                    syncDataFitRepository.deviceIdPreference.setDeviceId(currentDevice)
                    SyncDataFitService.Launcher.start(context)
                }
                is Result.Failure -> {
                    errorRequest = true
                }
            }
        }
    }

}
