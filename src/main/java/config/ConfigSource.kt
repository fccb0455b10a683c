package config

import android.content.Context
import app.utils.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList
import retrofit2.Response
import workout.WorkoutApi

/**
 * The exercise bank on the workout service (v2), as data.AccountRepository reads it (written from
 * app/di6's AccountRepositoryFactory, which hands it over as the repository's dataStore).
 */
class ConfigSource(private val context: Context, private val workoutApi: WorkoutApi) {
    /** The bank if it changed since version [timestamp] (200), else no content (204). */
    suspend fun getExercisesBank(timestamp: Long): Response<ExercisesBankList> =
        workoutApi.getExercisesBank(context.getBaseUrl(R.string.url_base_workout_V2) + context.getString(R.string.endpoint_exercises_bank), timestamp).await()
}
