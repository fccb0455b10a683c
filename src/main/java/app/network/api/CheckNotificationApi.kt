package app.network.api

/**
 * Named only by CheckNotificationApiFactory; no caller shows a request, so it declares none.
 */
interface CheckNotificationApi
