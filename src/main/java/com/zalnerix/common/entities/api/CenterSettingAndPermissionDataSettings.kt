package com.zalnerix.common.entities.api

/**
 * The centre's settings as stored under "CENTER_SETTINGS_PERMISSION": the services the centre has
 * switched on.
 */
data class CenterSettingAndPermissionDataSettings(
    val centerPermission: CenterPermissionDataSettings = CenterPermissionDataSettings(),
    val centerSetting: CenterSettingDataSettings = CenterSettingDataSettings(),
    /** The public page of the centre's data-protection terms for the diet (DietLOPDFragment links it). */
    val publicLOPDDietUrl: String? = null
)

/** The centre's own settings: the public page of its occupancy, when it has one. */
data class CenterSettingDataSettings(
    val publicCapacityUrl: String? = null,
    /** The centre's booking system, a BookingType id (the legacy diary shows its loader for ZALNERIX). */
    val bookingType: Int = 0,
    /** The public page of the centre's data-protection terms (TermsConditionsFragment's signature sheet shows it). */
    val publicLOPDUrl: String = "",
    /** Whether the diary shows the training section (the legacy diary's training plan card). */
    val mustShowTrainingSection: Boolean = false
)

data class CenterPermissionDataSettings(
    val isActiveRewardForMembers: Boolean = false,
    val isActiveServiceCredits: Boolean = false,
    val isActiveServiceProducts: Boolean = false,
    val isActiveShop: Boolean = false,
    val isActiveChat: Boolean = false,
    val canMemberCreateDiet: Boolean = false,
    /** The centre has the diet service (the legacy diary's diet card). */
    val isActiveDiet: Boolean = false,
    val isActiveFacialRecognition: Boolean = false,
    val canMemberAssignWorkout: Boolean = false,
    /** Members may log activities in their training calendar (the calendar's "log activity" button). */
    val canMemberEditWorkout: Boolean = false,
    /** The centre's loyalty programme and premium service (the chat tab's premium check). */
    val isActiveLoyalty: Boolean = false,
    val isActivePremium: Boolean = false,
    /** The centre's gym machines send their data to the members' workouts (the workout screen's QR login). */
    val isActiveWorkoutIntegration: Boolean = false,
    /** Weighing on the Bluetooth scale and entering a weight by hand (the profile's weighing buttons). */
    val isActiveBtScale: Boolean = false,
    val isActiveScaleManual: Boolean = false,
    /** The training home's new design and its options (app.repository.FeatureFlags). */
    val isNewDesignActive: Boolean = false,
    val isHomeOptionsActive: Boolean = false
)
