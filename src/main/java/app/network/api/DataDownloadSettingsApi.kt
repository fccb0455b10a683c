package app.network.api

/**
 * Named only by DataDownloadSettingsApiFactory; no caller shows a request, so it declares none.
 */
interface DataDownloadSettingsApi
