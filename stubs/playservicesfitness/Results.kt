/*
 * Stand-in for play-services-fitness's read results (not served): what a history or session read
 * answers.
 */
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class DataReadResponse(val buckets: List<Bucket>)

class SessionReadResponse(val sessions: List<Session>, private val dataSets: Map<Session, List<DataSet>>) {
    fun getDataSet(session: Session): List<DataSet> = dataSets[session].orEmpty()
}
