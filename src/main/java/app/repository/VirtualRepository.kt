/*
 * Both calls build their URL from the members base URL plus an endpoint string and report the
 * outcome as a Result. The list's answer goes through the mapper before it is wrapped, while
 * validating only checks the HTTP status.
 */
package app.repository

import android.content.Context
import app.extensions.getUrl
import app.mapper.DalvoTixMapper
import app.network.api.VirtualClassApi
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.VirtualClassDbo
import org.koin.java.KoinJavaComponent

/**
 * The member's virtual classes (on-demand videos): the list by category and marking one as done
 * (validated). Failures come back as Result.Failure, never thrown.
 */
class VirtualRepository(
    private val context: Context,
    private val mapper: DalvoTixMapper
) {
    /**
     * Looked up from Koin on every access, not kept. The lookup runs inside each method's try, so
     * a failed lookup also ends as a Failure.
     */
    private val api: VirtualClassApi get() = KoinJavaComponent.get(VirtualClassApi::class.java)

    /**
     * Network, await and mapper errors all become a Failure with no value.
     */
    suspend fun getDalvoTix(): Result<List<VirtualClassDbo>> = try {
        val url = context.getUrl(R.string.url_base_members) + context.getString(R.string.endpoint_virtual_classes)
        Result.Success(mapper.map(api.getVirtualClass(url).await()))
    } catch (e: Exception) {
        Result.Failure(null, e)
    }

    suspend fun validateVirtualClass(virtualClassId: Int): Result<Unit> = try {
        // The class id is formatted into the endpoint string.
        val url = context.getUrl(R.string.url_base_members) +
            context.getString(R.string.endpoint_virtual_class_validate, virtualClassId)
        val response = api.updateVirtualClass(url).await()
        // A non-2xx answer keeps its status code in the exception's message, for example "HTTP
        // 404".
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(null, Exception("HTTP ${response.code()}"))
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
