package app.gym

import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse

/** The answer of a day's activity read (steps, minutes, distance, heart rate). */
interface DataSetCallback {
    fun onSuccess(data: DataReadResponse?)
    fun onError(e: Exception?)
}

/** The answer of a day's session read (sleep sessions). */
interface SessionReadCallback {
    fun onSuccess(data: SessionReadResponse?)
    fun onError(e: Exception?)
}

/** The answer of a day's calorie read (sessions with their calories). */
interface CaloriesReadCallback {
    fun onSuccess(data: SessionReadResponse?)
    fun onError(e: Exception?)
}
