package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * One private file gathers every settings section under fixed literal keys.
 */
class SettingsPreferences(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    /**
     * Keys are literal strings; renaming any one orphans values already saved under the old name.
     */
    private val personalDataKey = "PERSONAL_DATA_SETTINGS"
    private val languageDataKey = "LANGUAGE_DATA_SETTINGS"
    private val regionalConfigKey = "REGIONAL_CONFIGURATION_SETTINGS"
    private val memberPermissionKey = "MEMBER_PERMISSION_SETTINGS"
    private val centerPermissionKey = "CENTER_SETTINGS_PERMISSION"
    private val bookingSettingsKey = "BOOKING_SETTINGS"
    private val autoLoginKey = "AUTO_LOGIN_SETTINGS"
    private val homeSettingsKey = "HOME_SETTINGS"
    private val memberPreferenceKey = "MEMBER_PREFERENCE_SETTINGS"
    /**
     * This key extends the member preference key's text but is a separate entry.
     */
    private val memberPreferenceNotificationKey = "MEMBER_PREFERENCE_SETTINGS_NOTIFICATION"
    private val timeZoneKey = "TIME_ZONE"
    val memberPermissionWantPollsKey = "MEMBER_PERMISSION_WANT_POLLS"
    private val photoUrlKey = "URL_PHOTO"
    val avatarUrlKey = "URL_AVATAR"
    private val currencyKey = "CURRENCY"
    private val countryKey = "COUNTRY"
    private val rewardsSettingsKey = "REWARDS_SETTINGS"
    private val memberPersonalDataKey = "MEMBER_PERSONAL_DATA"

    /** Whether the member's account is a nutrition (MyNutri) one: the legacy diary loads the weighing history first. */
    fun isMyNutriAccount(): Boolean = prefs.getBoolean(MY_NUTRI_ACCOUNT_KEY, false)

    /** Whether the member wants push notifications (terms screen, notification settings); false until set. */
    var memberPreferenceNotification: Boolean
        get() = prefs.getBoolean(memberPreferenceNotificationKey, false)
        set(value) = prefs.edit().putBoolean(memberPreferenceNotificationKey, value).apply()

    /**
     * The member's settings as JSON; "" until the first login stores them.
     */
    var personalData: String
        get() = prefs.getString(personalDataKey, "") ?: ""
        set(value) = prefs.edit().putString(personalDataKey, value).apply()

    /** The centre's partner apps with their auto-login links, as JSON; null until stored. */
    fun getAutoLoginTokens(): String? = prefs.getString(autoLoginKey, null)

    fun saveAutoLoginTokens(value: String) = prefs.edit().putString(autoLoginKey, value).apply()

    /**
     * The centre's permissions as JSON (CenterSettingAndPermissionDataSettings); "" until stored.
     */
    var centerPermission: String
        get() = prefs.getString(centerPermissionKey, "") ?: ""
        set(value) = prefs.edit().putString(centerPermissionKey, value).apply()

    /** The centre's regional settings (units, date pattern) as JSON; "" until stored. */
    var regionalConfig: String
        get() = prefs.getString(regionalConfigKey, "") ?: ""
        set(value) = prefs.edit().putString(regionalConfigKey, value).apply()

    /** The centre's time zone (TimeZoneData) as JSON; "" until stored. */
    var timeZone: String
        get() = prefs.getString(timeZoneKey, "") ?: ""
        set(value) = prefs.edit().putString(timeZoneKey, value).apply()

    /** The member's personal data (PersonalData: height, weight, birthdate, gender) as JSON. */
    var memberPersonalData: String
        get() = prefs.getString(memberPersonalDataKey, "") ?: ""
        set(value) = prefs.edit().putString(memberPersonalDataKey, value).apply()

    /** The member's user (their personal data's userName), their identity in the chat; null before the settings came. */
    fun currentUser(): String? = memberPersonalData.takeIf { it.isNotEmpty() }
        ?.let { com.google.gson.Gson().fromJson(it, com.zalnerix.common.entities.api.PersonalData::class.java).userName }

    companion object {
        private const val FILE_NAME = "SETTINGS_DATA_PREFERENCES"
        private const val MY_NUTRI_ACCOUNT_KEY = "MY_NUTRI_ACCOUNT"
    }
}
