package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.proyecto.elcomplex.tgcustom.R

// The kinds of volume, intensity and effort a series is measured in. Each id is the entry's
// position in values(): the editors' dropdowns index their labels by it.

/** How a series' volume is counted; abbreviation is the unit shown after the value. */
enum class WorkoutVolumenType(val idWorkoutVolumenType: Int, val resourceString: Int, val abbreviation: Int) {
    REPETITIONS(0, R.string.txt_volumen_repetitions, R.string.txt_volumen_repetitions_abbreviation),
    SECONDS(1, R.string.txt_seconds_label, R.string.txt_seconds_abbreviation),
    MINUTES(2, R.string.txt_minutes_label, R.string.txt_minutes_abbreviation),
    METERS(3, R.string.txt_meters_label, R.string.txt_meters_abbreviation),
    KILOMETERS(4, R.string.txt_kilometers_label, R.string.txt_kilometers_abbreviation),
    OTHER(5, R.string.txt_other_label, R.string.txt_other_label);

    companion object {
        /** The type with this id; an unknown id is REPETITIONS. */
        fun getType(id: Int?): WorkoutVolumenType = values().firstOrNull { it.idWorkoutVolumenType == id } ?: REPETITIONS
    }
}

/** How a series' intensity (load) is given; the editor's limits go by position (intensityDisplay). */
enum class WorkoutIntensityType(val idWorkoutIntensityType: Int, val resourceString: Int, val abbreviation: Int) {
    KILOGRAMS(0, R.string.txt_kilograms_label, R.string.txt_kilograms_abbreviation),
    PERCENTAGE_RM(1, R.string.txt_percentage_rm_label, R.string.txt_percentage_abbreviation),
    WATTS(2, R.string.txt_watts_label, R.string.txt_watts_abbreviation),
    HEART_RATE(3, R.string.txt_heart_rate_label, R.string.txt_effort_heart_rate),
    PERCENTAGE_HEART_RATE(4, R.string.txt_percentage_heart_rate_label, R.string.txt_percentage_abbreviation),
    KILOMETERS_PER_HOUR(5, R.string.txt_speed_label, R.string.txt_speed_abbreviation),
    LEVEL(6, R.string.txt_level_label, R.string.txt_level_label),
    INCLINE(7, R.string.txt_incline_label, R.string.txt_percentage_abbreviation),
    OTHER(8, R.string.txt_other_label, R.string.txt_other_label);

    companion object {
        /** The type with this id; an unknown id is KILOGRAMS. */
        fun getType(id: Int?): WorkoutIntensityType = values().firstOrNull { it.idWorkoutIntensityType == id } ?: KILOGRAMS
    }
}

/** How a series' effort is rated; resourceString is its label. */
enum class WorkoutEffortType(val idWorkoutEffortType: Int, val resourceString: Int) {
    REPS_IN_RESERVE(0, R.string.txt_effort_rir),
    RATE_OF_PERCEIVE_EFFORT(1, R.string.txt_effort_rpe),
    VELOCITY_LOSS(2, R.string.txt_effort_velocity_loss),
    HEART_RATE(3, R.string.txt_effort_heart_rate),
    OTHER(4, R.string.txt_other_label);

    companion object {
        /** The type with this id; an unknown id is REPS_IN_RESERVE. */
        fun getType(id: Int?): WorkoutEffortType = values().firstOrNull { it.idWorkoutEffortType == id } ?: REPS_IN_RESERVE
    }
}

/** Where an exercise stands in a session; iconResource is the badge drawn over a finished one. */
enum class StateExercise(val iconResource: Int?) {
    PENDING(null),
    IN_PROGRESS(null),
    COMPLETED(R.drawable.ic_check_circle_green),
    CANCELED(R.drawable.ic_canceled_exercise)
}

/** The kind of row a workout list item is. */
enum class WorkoutItemType { EXERCISE, EXERCISE_IN_SUPERSERIE, EXERCISE_STATE, SUPERSERIE, SUPERSERIES, BLOCK }
