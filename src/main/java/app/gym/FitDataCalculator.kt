package app.gym

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.SessionReadResponse

/**
 * A day's totals from the tracker's data points: steps, active minutes and distance (km) summed,
 * heart rate averaged, calories summed over the day's sessions.
 */
object FitDataCalculator {

    private fun List<DataPoint>.of(type: DataType) = filter { it.dataType == type }

    fun getSteps(dataPoints: List<DataPoint>): Int =
        dataPoints.of(DataType.TYPE_STEP_COUNT_DELTA).sumOf { it.getValue(Field.FIELD_STEPS).asInt() }

    fun getMinutes(dataPoints: List<DataPoint>): Int =
        dataPoints.of(DataType.TYPE_MOVE_MINUTES).sumOf { it.getValue(Field.FIELD_DURATION).asInt() }

    /** In kilometres (the points hold metres). */
    fun getDistance(dataPoints: List<DataPoint>): Double =
        dataPoints.of(DataType.TYPE_DISTANCE_DELTA).sumOf { it.getValue(Field.FIELD_DISTANCE).asFloat().toDouble() } / 1000

    /** The average beats per minute; 0 with no reading. */
    fun getLpm(dataPoints: List<DataPoint>): Double =
        dataPoints.of(DataType.TYPE_HEART_RATE_BPM).map { it.getValue(Field.FIELD_BPM).asFloat().toDouble() }
            .average().takeUnless { it.isNaN() } ?: 0.0

    fun getCalories(response: SessionReadResponse): Double =
        response.sessions.flatMap { response.getDataSet(it) }
            .filter { it.dataType == DataType.TYPE_CALORIES_EXPENDED }
            .flatMap { it.dataPoints }
            .sumOf { it.getValue(Field.FIELD_CALORIES).asFloat().toDouble() }
}
