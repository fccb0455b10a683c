package com.zalnerix.common.entities.api.workout.exercisesbank

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The gym's exercise bank as the workout service answers it: its exercises and the version ([timestamp]) they are of. */
data class ExercisesBankList(
    val timestamp: Long? = null,
    val exercises: List<ExerciseBankItem> = emptyList(),
) {
    companion object {
        /** The exercises kept on the device (ExercisesBankPreferences' data, a JSON list). */
        fun getExerciseBankData(jsonData: String): List<ExerciseBankItem> =
            Gson().fromJson(jsonData, object : TypeToken<List<ExerciseBankItem>>() {}.type) ?: emptyList()
    }
}

/** The bank's exercises by workout type (5 strength, 6 cardio, 7 flexibility, 8 swimming), as the add/replace screen lists them. */
data class ExercisesFilterBank(
    val strengthExercises: List<ExerciseBankItem> = emptyList(),
    val cardioExercises: List<ExerciseBankItem> = emptyList(),
    val flexibilityExercises: List<ExerciseBankItem> = emptyList(),
    val swimmingExercises: List<ExerciseBankItem> = emptyList(),
)

fun ExercisesFilterBank.isEmpty() =
    strengthExercises.isEmpty() && cardioExercises.isEmpty() && flexibilityExercises.isEmpty() && swimmingExercises.isEmpty()
