package app.gym

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import java.util.Date

/** The answer of the profile's activity read (steps, minutes, distance, heart rate). */
interface FitDataListener {
    fun onSuccess(response: DataReadResponse?)
    fun onFailure(e: Exception?)
}

/** The answer of the profile's weight read. */
interface FitWeightListener {
    fun onSuccess(response: SessionReadResponse?)
    fun onFailure(e: Exception?)
}

/**
 * The activity tracker as the profile reads it: the Google Fit access it needs (fitnessOptions,
 * requestPermissions) and, in Reader, today's reads and totals; the reads go through GymHelper and
 * the totals through FitDataCalculator, as the tracker sync reads them.
 */
class FitHelper {

    /** Asks the member's Google account for the tracker's data, from [fragment] (answered in its onActivityResult). */
    fun requestPermissions(fragment: Fragment) {
        GoogleSignIn.requestPermissions(
            fragment,
            REQUEST_CODE,
            GoogleSignIn.getLastSignedInAccount(fragment.requireContext()),
            fitnessOptions
        )
    }

    /** The runtime permissions the tracker's reads need (activity recognition from Android 10). */
    val permissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) listOf(Manifest.permission.ACTIVITY_RECOGNITION) else emptyList()

    companion object {
        /** AppFitFragment's RC_SIGN_IN: the only code its onActivityResult answers. */
        const val REQUEST_CODE = 12124

        /** Signs the member's Google account out of the app, so the next request asks again. */
        fun signOut(context: Context) {
            GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        }

        /** Unlinks Google Fit: revokes the access the member's account granted the app (Fit's scopes with it). */
        fun unlink(context: Context) {
            GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).revokeAccess()
        }

        /** Read access to the types the profile and the sync read. */
        val fitnessOptions: FitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
            .build()
    }

    object Reader {

        /** [date]'s steps, active minutes, distance and heart rate. */
        fun getDataActivity(context: Context, date: Date, listener: FitDataListener) {
            GymHelper.getStepsData(context, date, object : DataSetCallback {
                override fun onSuccess(data: DataReadResponse?) = listener.onSuccess(data)
                override fun onError(e: Exception?) = listener.onFailure(e)
            })
        }

        /** [date]'s sessions, with the weights recorded in them. */
        fun getDataWeight(context: Context, date: Date, listener: FitWeightListener) {
            GymHelper.getSessionsData(context, date, object : SessionReadCallback {
                override fun onSuccess(data: SessionReadResponse?) = listener.onSuccess(data)
                override fun onError(e: Exception?) = listener.onFailure(e)
            })
        }

        fun getSteps(dataPoints: List<DataPoint>): Int = FitDataCalculator.getSteps(dataPoints)

        /** The active minutes. */
        fun getActivityTime(dataPoints: List<DataPoint>): Int = FitDataCalculator.getMinutes(dataPoints)

        /** In kilometres. */
        fun getDistance(dataPoints: List<DataPoint>): Double = FitDataCalculator.getDistance(dataPoints)

        /** The average beats per minute. */
        fun getHeartRate(dataPoints: List<DataPoint>): Double = FitDataCalculator.getLpm(dataPoints)

        /** The last weight (kg) recorded in the response's sessions; 0 with none. */
        fun getLastWeight(response: SessionReadResponse): Double =
            response.sessions.flatMap { response.getDataSet(it) }
                .filter { it.dataType == DataType.TYPE_WEIGHT }
                .flatMap { it.dataPoints }
                .maxByOrNull { it.startMillis }
                ?.getValue(Field.FIELD_WEIGHT)?.asFloat()?.toDouble() ?: 0.0
    }
}
