package com.zalnerix.common.entities.api.training.series

/**
 * One serie of an exercise, activity or sport as the member logs or edits it: when it was done (API
 * date; null for now), its distance, duration (seconds), its own id and its exercise detail's id,
 * load and weight, repetitions, its number in the exercise, pulse, rest (seconds) and rhythm. The
 * parameter editors change it in place.
 */
data class EditSerie(
    var datePerformed: String? = null,
    var distance: Int = 0,
    var duration: Int = 0,
    var id: Int = 0,
    var idDetail: Long = 0L,
    var load: Double = 0.0,
    var weight: Double = 0.0,
    var numberRepetition: Int? = null,
    var numberSeries: Int = 0,
    var pulse: Int = 0,
    var rest: Int = 0,
    var rhythm: String? = null
) {
    /**
     * A serie started from an exercise's planned values (the self-training details,
     * app.callbacks.loadEditSerieData): [positionSerie] is its number, [seconds] its duration,
     * [weightKg] its load, [heartRate] its pulse, [timeRestSeconds] its rest and [reps] its
     * repetitions (as the exercise writes them); the archive and routine ids are not kept by a serie.
     */
    constructor(
        idExerciseArchive: String,
        distance: Int,
        seconds: Int,
        idWorkoutHeader: Int,
        idExerciseDetail: Int,
        weight: Double,
        weightKg: Double,
        reps: String?,
        positionSerie: Int,
        heartRate: Int,
        timeRestSeconds: Int,
        rhythm: String?
    ) : this(
        distance = distance, duration = seconds, idDetail = idExerciseDetail.toLong(), load = weightKg,
        weight = weight, numberRepetition = reps?.toIntOrNull(), numberSeries = positionSerie, pulse = heartRate,
        rest = timeRestSeconds, rhythm = rhythm
    )
}

/** The series of one exercise, in order. */
class EditSerieList : ArrayList<EditSerie>()

/** An exercise's series with the member's observation on them. */
data class EditSerieData(
    var observation: String? = null,
    val memberWorkoutDetails: EditSerieList = EditSerieList()
)
