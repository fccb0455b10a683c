/*
 * Stand-in for com.google.android.gms:play-services-fitness (Google Fit), which is not served.
 * Only the classes and members the app calls: the read results (DataReadResponse with buckets,
 * data sets and data points; SessionReadResponse with sessions) and a history store that answers
 * them from the data it is given (FitnessStandIn.add...), instead of Google's servers.
 */
package com.google.android.gms.fitness

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import java.util.concurrent.CopyOnWriteArrayList

/** The stand-in's store: what the tracker recorded (data points, sessions); read back by time range. */
object FitnessStandIn {
    private val points = CopyOnWriteArrayList<DataPoint>()
    private val sessions = CopyOnWriteArrayList<Session>()

    fun addDataPoint(point: DataPoint) { points.add(point) }
    fun addSession(session: Session) { sessions.add(session) }
    fun clear() { points.clear(); sessions.clear() }

    /** The points of [types] that start in [startMillis, endMillis), in one bucket. */
    fun readData(types: Collection<DataType>, startMillis: Long, endMillis: Long): DataReadResponse {
        val sets = types.map { type ->
            DataSet(type, points.filter { it.dataType == type && it.startMillis in startMillis until endMillis })
        }
        return DataReadResponse(listOf(Bucket(startMillis, endMillis, sets)))
    }

    /** The sessions that start in [startMillis, endMillis), with their data points. */
    fun readSessions(startMillis: Long, endMillis: Long): SessionReadResponse {
        val found = sessions.filter { it.startMillis in startMillis until endMillis }
        return SessionReadResponse(found, found.associateWith { session ->
            points.filter { it.startMillis >= session.startMillis && it.startMillis < session.endMillis }
                .groupBy { it.dataType }.map { (type, list) -> DataSet(type, list) }
        })
    }
}

/**
 * The Google Fit data the app asks the member's Google account for (read access to the types
 * added), as a sign-in extension; Google sign-in checks and requests its scopes.
 */
class FitnessOptions private constructor(val dataTypes: List<DataType>) :
    com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension.FITNESS

    override fun toBundle(): android.os.Bundle = android.os.Bundle()

    override fun getImpliedScopes(): List<com.google.android.gms.common.api.Scope> =
        listOf(com.google.android.gms.common.api.Scope("https://www.googleapis.com/auth/fitness.activity.read"))

    class Builder {
        private val types = mutableListOf<DataType>()
        fun addDataType(dataType: DataType, access: Int): Builder = apply { types.add(dataType) }
        fun build(): FitnessOptions = FitnessOptions(types.toList())
    }

    companion object {
        const val ACCESS_READ = 0
        fun builder(): Builder = Builder()
    }
}
