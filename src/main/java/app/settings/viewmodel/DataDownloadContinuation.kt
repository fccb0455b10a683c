/*
 * Builds the member's download URL from the members base URL plus the download endpoint filled
 * with the member id, runs the download on the IO dispatcher, and posts true or false to the view
 * model's result. The continuation class lets a launched coroutine run this with its scope, which
 * it ignores.
 */
package app.settings.viewmodel

import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataDownloadSettingsViewModel.dataDownload() {
    val resultDataDownload = withContext(Dispatchers.IO){
        val context = dataDownloadSettingsRepositoryImpl.context
        // Any Exception thrown while building the URL or downloading becomes a Failure, so the
        // caller sees false instead of a crash.
        try {
            //Se crea la url con toda la consulta
            val url = getBaseUrl(context, R.string.url_base_members) + context.resources.getString(R.string.endpoint_download_my_data, dataDownloadSettingsRepositoryImpl.loginPreferences.getMemberId())
            //Realiza la descarga
            dataDownloadSettingsRepositoryImpl.downloadApi.download(url)
            Result.Success(Unit)
        } catch ( exception: Exception ) {
            Result.Failure(exception = exception)
        }
    }
    when(resultDataDownload){
        is Result.Success -> result.value = true
        is Result.Failure -> result.value = false
    }
}

/** The download as the dispatchers launch it (ClickAction 23): the view model's [dataDownload]. */
class DataDownloadContinuation(
    private val viewModel: DataDownloadSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dataDownload()
}
