package app.repository

/**
 * The member's notification notices settings. The terms screen's view model holds it; the calls
 * made on it (setPreferenceNotification, updateNotifications) and its Koin definition (app/di10)
 * come in with the terms and settings screens (README, part P03).
 */
class NotificationNoticesSettingsRepository
