package app.repository

import android.content.Context
import app.network.api.DataDownloadApi
import app.prefs.LoginPreferences

/**
 * What the data download needs (written from its caller, DataDownloadContinuation.kt's dataDownload):
 * the context for the address, the request and the signed-in member.
 */
class DataDownloadSettingsRepositoryImpl(
    val context: Context,
    val downloadApi: DataDownloadApi,
    val loginPreferences: LoginPreferences
)
