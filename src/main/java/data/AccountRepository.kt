package data

import android.content.Context
import app.gym.SportType
import app.prefs.ExercisesBankPreferences
import app.result.Result
import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesFilterBank
import config.ConfigSource

/**
 * The exercise bank: read from the workout service when it changed since the version kept on the device,
 * then kept (written from app/di6's AccountRepositoryFactory, AddOrReplaceExerciseViewModel and FindNewExerciseCoroutine).
 */
class AccountRepository(
    private val appContext: Context,
    private val dataStore: ConfigSource,
    val userRepository: UserRepository,
    private val preferences: ExercisesBankPreferences,
) {
    /** The service's status and the bank; [timestamp] null asks for changes since the kept version, 0 for the whole bank. */
    suspend fun getExercisesBank(timestamp: Int?): Result<Pair<Int, ExercisesFilterBank>> = try {
        val response = dataStore.getExercisesBank(timestamp?.toLong() ?: preferences.getVersion())
        val body = response.body()
        if (response.code() == 200 && body != null) {
            preferences.setDataEntity(Gson().toJson(body.exercises), body.timestamp ?: 0L)
            Result.Success(response.code() to createExercisesFilterBank(body.exercises))
        } else {
            Result.Success(response.code() to ExercisesFilterBank())
        }
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    companion object {
        fun createExercisesFilterBank(exercises: List<ExerciseBankItem>) = ExercisesFilterBank(
            strengthExercises = exercises.filter { it.idTypeObjetive == SportType.STRENGTH.id },
            cardioExercises = exercises.filter { it.idTypeObjetive == SportType.CARDIO.id },
            flexibilityExercises = exercises.filter { it.idTypeObjetive == SportType.MOVILITY.id },
            swimmingExercises = exercises.filter { it.idTypeObjetive == SportType.SWIMMING.id },
        )
    }
}
