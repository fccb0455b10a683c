package com.zalnerix.common.entities.api

import com.zalnerix.common.entities.api.reward.RewardsAppSetting
/**
 * The member's settings answered after login: the flags that decide the first screen and the
 * member's centre.
 */
data class SettingsData(
    val isTemporalPassword: Boolean = false,
    val isActiveOnBoarding: Boolean = false,
    val isAnsweredOnBoarding: Boolean = false,
    val terms: TermsData = TermsData(),
    val center: CentersData? = null,
    val notifications: NotificationsDataSettings = NotificationsDataSettings(),
    val centerPermission: CenterPermissionDataSettings = CenterPermissionDataSettings(),
    val isTutorialDone: Boolean = false,
    /** The member's facial ID photo; null until one is configured. */
    val urlFacialRecognition: String? = null,
    /** The member's length unit label: "cm" for metric, another label (e.g. "in") for imperial. */
    val centimetersText: String = "cm",
    /** The label of long distances (the Cooper test's metres, or miles for an imperial member). */
    val metersTextAlternative: String = "m",
    /** The member's own services (the chat tab's premium check). */
    val memberPermission: MemberPermissionDataSettings = MemberPermissionDataSettings(),
    /** The centre's rewards programme (welcome gift, poll points). */
    val rewardsAppSetting: RewardsAppSetting = RewardsAppSetting(),
    val currency: Currency = Currency(),
    /** The centre has the scale service (the profile's weighing buttons, the diary's weight card). */
    val isActiveScale: Boolean = false,
    /** The member's personal data (name, birthdate, measures); SettingsRepository keeps it apart. */
    val personalData: PersonalData? = null,
    /** How the member's account was made: 2 when they signed up in the app (they may delete it themselves). */
    val signupType: Int = 0,
    /** The centre's own settings and diet terms page; SettingsRepository keeps them with the permissions. */
    val centerSetting: CenterSettingDataSettings = CenterSettingDataSettings(),
    val publicLOPDDietUrl: String? = null,
    /** The centre's units and date pattern, and its time zone; SettingsRepository keeps each apart. */
    val regionalConfiguration: RegionalConfigurationDataSettings? = null,
    val timeZone: TimeZoneData? = null,
    /** The member's partner apps with their auto-login links; SettingsRepository keeps them apart. */
    val autoLogin: ListExternalApps? = null
)

/**
 * The services switched on for the member: premium (ChatScreen reads it with the centre's
 * isActivePremium).
 */
data class MemberPermissionDataSettings(
    val isActiveServicePremiun: Boolean = false,
    /** Whether the member may book classes (the timetable shows the my-reservations tab). */
    val canBook: Boolean = false
)

/**
 * The member's notification state kept with the settings: a push waiting to be seen.
 */
data class NotificationsDataSettings(
    var hasPushNotificationPending: Boolean = false,
    /** Whether the member takes notifications (joining a waiting list asks for it). */
    val wantPreference: Boolean = false
)

/**
 * Whether the member accepted the data-protection terms (LOPD).
 */
data class TermsData(
    val isAcceptedLOPD: Boolean = false
)
