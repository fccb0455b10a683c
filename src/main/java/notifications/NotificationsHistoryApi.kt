package notifications

/**
 * The notifications history. Its caller (NotificationsHistoryRepository, which imports it as app.api.NotificationsHistoryApi) calls getNotificationsHistory, markAllAsRead and markAsRead, all with @Url; they join here with their model NotificationsHistoryList, which does not exist yet.
 */
interface NotificationsHistoryApi
