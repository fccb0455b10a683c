/*
 * Stand-in for play-services-fitness's data classes (not served): data types and fields, data
 * points, data sets, buckets and sessions, with the members the app reads.
 */
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Field private constructor(val name: String) {
    companion object {
        @JvmField val FIELD_STEPS = Field("steps")
        @JvmField val FIELD_DURATION = Field("duration")
        @JvmField val FIELD_DISTANCE = Field("distance")
        @JvmField val FIELD_BPM = Field("bpm")
        @JvmField val FIELD_CALORIES = Field("calories")
        @JvmField val FIELD_WEIGHT = Field("weight")
    }
}

class DataType private constructor(val name: String, val fields: List<Field>) {
    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", listOf(Field.FIELD_STEPS))
        @JvmField val TYPE_MOVE_MINUTES = DataType("com.google.active_minutes", listOf(Field.FIELD_DURATION))
        @JvmField val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta", listOf(Field.FIELD_DISTANCE))
        @JvmField val TYPE_HEART_RATE_BPM = DataType("com.google.heart_rate.bpm", listOf(Field.FIELD_BPM))
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", listOf(Field.FIELD_CALORIES))
        @JvmField val TYPE_WEIGHT = DataType("com.google.weight", listOf(Field.FIELD_WEIGHT))
    }
}

/**
 * asInt and asFloat here convert any stored number, unlike play-services-fitness, whose Value
 * throws IllegalStateException when its format differs.
 */
class Value(private val number: Number) {
    fun asInt(): Int = number.toInt()
    fun asFloat(): Float = number.toFloat()
}

/** One reading of [dataType] over [startMillis, endMillis), its value under [field]. */
class DataPoint(
    val dataType: DataType,
    val startMillis: Long,
    val endMillis: Long,
    private val values: Map<Field, Number>
) {
    /**
     * A field absent from the map reads as 0 here; the library's getValue throws
     * IllegalArgumentException for a field outside the data type.
     */
    fun getValue(field: Field): Value = Value(values[field] ?: 0)
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}

class DataSet(val dataType: DataType, val dataPoints: List<DataPoint>)

class Bucket(val startMillis: Long, val endMillis: Long, val dataSets: List<DataSet>)

/** A recorded activity (e.g. "sleep", "running") over [startMillis, endMillis). */
class Session(val activity: String, val startMillis: Long, val endMillis: Long) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}
