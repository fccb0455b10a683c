package app.repository

import com.google.gson.Gson
import com.zalnerix.common.entities.api.ErrorData
import retrofit2.HttpException

/**
 * The ErrorData an HTTP error answer carries in its body; null for other errors or another body.
 */
internal fun errorDataOf(error: Exception): ErrorData? =
    (error as? HttpException)?.response()?.errorBody()?.string()?.let {
        try {
            Gson().fromJson(it, ErrorData::class.java)
        } catch (e: Exception) {
            null
        }
    }
