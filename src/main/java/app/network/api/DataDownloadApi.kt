package app.network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** The member's data download request (written from its caller, DataDownloadSettingsViewModel.dataDownload). */
interface DataDownloadApi {
    /** Asks the backend to send the member's data; a failed request throws. */
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
