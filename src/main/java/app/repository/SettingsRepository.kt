package app.repository

import android.content.Context
import androidx.databinding.ObservableInt
import app.network.getBaseUrl
import app.prefs.BraveVanPreferences
import app.prefs.SettingsPreferences
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import org.koin.java.KoinJavaComponent
import remote.SettingsApi
import app.network.api.BasculeConfigApi
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

/**
 * The member's settings: fetched after login and stored, so that every screen reads the same copy.
 */
class SettingsRepository(
    private val context: Context,
    private val settingsApi: SettingsApi,
    val settingsPreferences: SettingsPreferences
) {
    /**
     * The app's branding (colours, sections), one copy for the whole app from Koin, taken as this repository is made:
     * the IO work that reads it later (home's tabs, the diary's sync) does not go back to Koin, which a test stops as
     * it ends.
     */
    val customAppRepository: CustomAppRepository = KoinJavaComponent.get(CustomAppRepository::class.java)

    /**
     * The centre's primary colour; the home screen's tabs and badges follow it.
     */
    private val primaryColorFlow = MutableStateFlow(customAppRepository.getPrimaryColor())
    val colorFlow: StateFlow<Int> = primaryColorFlow

    /** The centre's primary colour as the video call screen's tints take it (`colorResolver.resolve()`). */
    val colorResolver: ColorResolver
        get() = ColorResolver { customAppRepository.getPrimaryColor() }

    /** The centre's primary colour as the health test screens' bindings take it (`index.get()`). */
    val index: ObservableInt
        get() = ObservableInt(customAppRepository.getPrimaryColor())

    /**
     * The services the centre has switched on, as stored under "CENTER_SETTINGS_PERMISSION".
     */
    val permissions: CenterSettingAndPermissionDataSettings
        get() = settingsPreferences.centerPermission.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, CenterSettingAndPermissionDataSettings::class.java) }
            ?: CenterSettingAndPermissionDataSettings()

    /** The centre's legal terms as the terms message reads them (ui.callbacks.CallbackDispatcher 24). */
    val termsConfig: TermsConfig
        get() = TermsConfig(permissions.centerSetting.publicLOPDUrl)

    /** Enabled when the centre publishes a legal-terms URL. */
    class TermsConfig(private val publicLOPDUrl: String) {
        fun isEnabled(): Boolean = publicLOPDUrl.isNotBlank()
    }

    /** The centre's switches for the training home (CreateWorkout's nav host), from the permissions above. */
    val featureFlags: FeatureFlags
        get() = FeatureFlags(permissions.centerPermission)

    /** The member's settings as scale.ui.ScaleTab reads them: the centre's scale and its permissions. */
    val scale: SettingsData
        get() = getSettings()
    val center: SettingsData
        get() = getSettings()

    /** The member's regional settings (units) as ScaleTab reads them. */
    val regional: RegionalConfigurationDataSettings
        get() = getRegionalSettings()
    /** The same, as the manual weighing's date picker (ClickAction 9) reads its date format. */
    val formats: RegionalConfigurationDataSettings
        get() = getRegionalSettings()

    /** The app's branding as the chat tab reads it: colours, icon and the custom app's texts. */
    val appTheme: AppTheme
        get() = AppTheme(customAppRepository)

    /** The member's own services, kept with the stored settings. */
    fun getMemberPermissionDataSettings(): MemberPermissionDataSettings = getSettings().memberPermission

    /** Whether the induction assistant was completed (the diary's onboarding check reads it). */
    val braveVanPreferences: BraveVanPreferences
        get() = BraveVanPreferences(context)

    /**
     * The stored settings; defaults until the first fetch is saved.
     */
    fun getSettings(): SettingsData =
        settingsPreferences.personalData.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, SettingsData::class.java) }
            ?: SettingsData()


    /** Stores the settings; their personal data section is kept apart, where getPersonalData reads it. */
    fun saveSettings(settingsData: SettingsData) {
        settingsData.personalData?.let { savePersonalData(it) }
        settingsPreferences.personalData = Gson().toJson(settingsData.copy(personalData = null))
        // the centre's permissions also where `permissions` reads them (CENTER_SETTINGS_PERMISSION)
        settingsPreferences.centerPermission = Gson().toJson(permissions.copy(centerPermission = settingsData.centerPermission,
            centerSetting = settingsData.centerSetting, publicLOPDDietUrl = settingsData.publicLOPDDietUrl))
        settingsPreferences.regionalConfig = Gson().toJson(settingsData.regionalConfiguration)
        settingsPreferences.timeZone = Gson().toJson(settingsData.timeZone)
        settingsPreferences.saveAutoLoginTokens(Gson().toJson(settingsData.autoLogin))
    }

    /** The centre's colours: primary (buttons, accents) and secondary (text on them), from the custom app. */
    /** This app's package (its page in the store). */
    val packageName: String
        get() = context.packageName

    val colors: SettingsColors
        get() = SettingsColors(customAppRepository.getPrimaryColor(), customAppRepository.getButtonTextColor())

    /** The same colours as the add/replace lists take their selection colour (callbacks.CallbackDispatcher 3: `workout.getId()`). */
    @JvmField val workout: SettingsColors = colors

    /** The same colours as the calendar's register details tints its binding and dialogs (buttonColorType, isDarkMode). */
    val appearance: SettingsColors
        get() = colors

    /** The centre's permissions as the calendar's register details reads them (centerPermission). */
    fun centerInfo() = permissions

    /** The same colours as the workout's exercise cards read them (app.workout.ui2.workoutItemsContent). */
    val cardStyle: SettingsColors
        get() = colors

    /** The centre's colours as the View screens ask for them (DietLOPDFragment). */
    fun getCustomColors(): SettingsColors = colors

    /** The same colours under the name the health test's info snack reads them by (callbacks2 CallbackDispatcher 11). */
    val customization: SettingsColors
        get() = colors

    /** The same colours as the Java observers read them off a view model's sessionData (app.callbacks2.FragmentCallback). */
    @JvmField
    val theme: SettingsColors = SettingsColors({ customAppRepository.getPrimaryColor() }, { customAppRepository.getButtonTextColor() })

    /** The stored settings and the centre's switches as the legacy diary (MainDiaryFragment) reads them:
     *  onboarding flags, the centre's sections, the facial ID photo, the rewards tutorial done. */
    val memberSettings: SettingsData
        get() = getSettings()
    val centerSettings: CenterSettingAndPermissionDataSettings
        get() = permissions
    val facialSettings: SettingsData
        get() = getSettings()
    val homeSettings: HomeSettings
        get() = HomeSettings { getSettings().isTutorialDone }

    /** The centre's settings and the member's permissions as the legacy activities card reads them
     *  (app.callbacks2.CallbackDispatcher 8: the booking type, whether the member may book). */
    fun getCenterConfiguration(): CenterSettingAndPermissionDataSettings = permissions
    fun getUserPermissions(): MemberPermissionDataSettings = getMemberPermissionDataSettings()

    /** The stored settings' preferences as the legacy diary's weighing check reads them. */
    val preferences: SettingsPreferences
        get() = settingsPreferences

    /** Stores that the member has seen the rewards tutorial (the rewards home reads it back). */
    fun setTutorialDone() = saveSettings(getSettings().copy(isTutorialDone = true))

    /**
     * The settings of the signed-in member; a failure carries the server's ErrorData when the
     * answer has one.
     */
    suspend fun fetchSettings(): Result<Any> =
        try {
            val url = "${getBaseUrl(context, R.string.url_base_members)}${
                context.getString(R.string.endpoint_get_settings)
            }"
            val headers = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))
            Result.Success(settingsApi.getSettings(url = url, headers = headers).await())
        } catch (e: Exception) {
            Result.Failure(errorDataOf(e), e)
        }

    /** The member's settings fetched again and stored (after a change the backend made to them). */
    suspend fun updateSettings(): Result<Any> =
        fetchSettings().also { if (it is Result.Success) saveSettings(it.data as SettingsData) }

    /**
     * The member's settings fetched and stored, keeping what only this device knows (the tutorial
     * done, a push pending), and the app's customization fetched (the diary tab's refresh).
     */
    suspend fun syncSettings() {
        val stored = getSettings()
        val result = fetchSettings()
        if (result is Result.Success) {
            val settings = (result.data as SettingsData).copy(isTutorialDone = stored.isTutorialDone)
            settings.notifications.hasPushNotificationPending = stored.notifications.hasPushNotificationPending
            saveSettings(settings)
        }
        customAppRepository.updateCustomAppData()
        primaryColorFlow.value = customAppRepository.getPrimaryColor()
    }

    /**
     * The member's scale profile sent to the backend (PUT members/bascule-config; the settings' scale
     * screen, BasculeConfigViewModel); any answer but a success is a failure.
     */
    suspend fun saveBasculeConfig(config: BasculeConfig): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                context.getString(R.string.endpoint_bascule_config)
            val response = KoinJavaComponent.get<BasculeConfigApi>(BasculeConfigApi::class.java)
                .updateBasculeConfig(url, config).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(null, Throwable())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /** The centre's regional settings: unit labels and date pattern; metric until stored. */
    /** The centre's rewards programme from the stored settings. */
    fun getRewardsConfig() = getSettings().rewardsAppSetting

    /** The centre's currency (the shop's prices), from the stored settings. */
    fun getCurrency(): Currency = getSettings().currency

    fun getRegionalSettings(): RegionalConfigurationDataSettings =
        settingsPreferences.regionalConfig.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, RegionalConfigurationDataSettings::class.java) }
            ?: RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)

    /** The member's units (the same regional settings), as the strength list's dispatcher reads them (ui/callbacks CallbackDispatcher 21). */
    fun getUnitConfigData(): RegionalConfigurationDataSettings = getRegionalSettings()

    /** The regional settings and the centre's time zone under the names the history's dispatcher reads
     *  (app/callbacks CallbackDispatcher 4, SessionHistoryAdapter's). */
    fun getRegionalConfiguration(): RegionalConfigurationDataSettings = getRegionalSettings()
    fun getTimeZone(): TimeZoneData = getCenterSettings()

    /** The centre's colours as the self-training details read them (selection). */
    val selection: SettingsColors
        get() = colors

    /** The centre's settings and permissions and its time zone as the workout details' observer reads them (FragmentResultCallback). */
    fun getCenterConfig(): CenterSettingAndPermissionDataSettings = permissions
    fun getTimeZoneData(): TimeZoneData = getCenterSettings()

    /** The same regional settings and time zone as the add/replace sport detail and the self-training details read them. */
    fun regionalConfig(): RegionalConfigurationDataSettings = getRegionalSettings()
    fun timeZone(): TimeZoneData = getCenterSettings()

    /** The centre's time zone; the device's until stored. */
    fun getCenterSettings(): TimeZoneData =
        settingsPreferences.timeZone.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, TimeZoneData::class.java) }
            ?: TimeZoneData()

    /** The member's personal data; empty (no height or weight) until stored. */
    fun getPersonalData(): PersonalData =
        settingsPreferences.memberPersonalData.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, PersonalData::class.java) }
            ?: PersonalData(null, null, null, null, 0, PersonalMeasurements(0.0, 0.0))

    fun savePersonalData(personalData: PersonalData) {
        settingsPreferences.memberPersonalData = Gson().toJson(personalData)
    }
}


/** Gives a colour when asked (SettingsRepository.colorResolver: the centre's primary colour). */
fun interface ColorResolver {
    fun resolve(): Int

    /** The same colour, as the legacy diary's web view takes it. */
    fun get(): Int = resolve()
}

/** Whether the member has done the rewards tutorial (SettingsRepository.homeSettings). */
fun interface HomeSettings {
    fun isTutorialDone(): Boolean
}
