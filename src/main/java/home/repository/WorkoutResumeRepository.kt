/*
 * Fetches the workout resume from two endpoints and turns each outcome into a Result.
 * getWorkoutResume builds a member-specific URL and, on an HTTP error, tries to pull the first
 * server error out of the JSON error body. getWorkoutResumeV2 uses a fixed endpoint and inspects
 * the response status itself, mapping 204 and any other non-success code to an ErrorData failure.
 */
package home.repository

import android.content.Context
import app.home.api.WorkoutResumeService
import app.prefs.LoginPreferences
import app.result.Result
import app.utils.getBaseUrl
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import retrofit2.HttpException

class WorkoutResumeRepository(
    private val context: Context,
    private val workoutResumeApi: WorkoutResumeService,
    private val loginPreferences: LoginPreferences
) {
    suspend fun getWorkoutResume(): Result<Any?> {
        return try {
            val baseUrl = context.getBaseUrl(R.string.url_workout)
            val endpointResume = context.getString(
                R.string.endpoint_get_workout_resume,
                loginPreferences.getMemberId()
            )

            val urlResume = "$baseUrl$endpointResume"
            val resume = workoutResumeApi.fetchWorkoutResume(urlResume).await()

            Result.Success(resume)
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    // Try to read the first server error from the error body
                    e.response()?.errorBody()?.let { body ->
                        try {
                            val errorArray: ErrorArray =
                                Gson().fromJson(body.string(), ErrorArray::class.java)
                            // An empty errors list throws here, and like malformed JSON it is
                            // caught below, falling back to a Failure without error data.
                            val errorRest = errorArray.errors[0]
                            Result.Failure(
                                errorRest,e
                            )
                        } catch (_: Exception) {
                            Result.Failure(
                                exception = e
                            )
                        }
                    } ?: Result.Failure(
                        exception = e
                    )
                }
                else -> {
                    Result.Failure(
                        exception = e
                    )
                }
            }
        }
    }

    suspend fun getWorkoutResumeV2(): Result<Any?> {
        return try {
            val baseUrl = context.getBaseUrl(R.string.url_base_workout_V2)
            val endpointResume = context.getString(R.string.endpoint_get_workout_resume_v2)
            val url = "$baseUrl$endpointResume"

            val response = workoutResumeApi.fetchWorkoutV2Resume(url).await()
            // The V2 call yields the response object itself, so its status code is checked here
            // rather than through an HttpException.
            val body = response.body()

            // Only a 200 with a non-null body counts as success. For example, a 200 with no body,
            // or a 201, falls to the last branch and becomes ErrorData(200 or 201,
            // "HttpException").
            if (response.code() == 200 && body != null) {
                Result.Success(body)
            } else if (response.code() == 204) {
                val errorRest = ErrorData(204, "No Content")
                Result.Failure(
                    errorRest, Throwable()
                )
            } else {
                // Wraps one ErrorData in an ErrorArray and takes it straight back out, so a 500
                // response yields ErrorData(500, "HttpException").
                val errorRest =
                    ErrorArray(arrayListOf(ErrorData(response.code(), "HttpException"))).errors[0]
                Result.Failure(
                    errorRest, Throwable()
                )
            }
        } catch (e: Exception) {
            Result.Failure(
                exception = e
            )
        }
    }
}
