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
