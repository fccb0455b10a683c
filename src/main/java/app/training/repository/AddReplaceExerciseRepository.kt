/*
 * Builds request URLs from a base given by stringWithSelectedCenter plus a formatted endpoint
 * resource, calls AddOrReplaceApi, awaits the response and wraps it in Result. Each request method
 * catches any Exception into Result.Failure, so callers branch on Success or Failure rather than
 * catching. The add and replace calls format one shared endpoint resource with the member id from
 * LoginRepository and a workout header id. replaceElementInSession reuses replaceElement with
 * index -1.
 */
package app.training.repository

import android.content.Context
import app.repository.LoginRepository
import planning.AddOrReplaceApi
import app.result.Result
import app.utils.stringWithSelectedCenter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExerciseToBeReplace
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession

/**
 * Keeps no state beyond its three collaborators; context serves only the resource lookups that
 * build URLs.
 */
class AddReplaceExerciseRepository constructor(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val addOrReplaceApi: AddOrReplaceApi
) {

    suspend fun getActivitiesAndSports(): Result<GetActivitiesAndSportsCenter> {
        return try {
            // The base here comes from the booking URL resource, while the other methods use
            // url_workout.
            val url: String = context.stringWithSelectedCenter(R.string.url_base_booking)
            val endPoint: String = context.getString(R.string.endpoint_get_activities_sports)
            // An exception thrown by the call or by await() falls to the catch below and becomes
            // Failure.
            val activities = addOrReplaceApi.getActivitiesAndSports(url + endPoint).await()

            Result.Success(activities)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun getExercisesWithObjectiveFilter(objectiveFilter: Int): Result<ExercisesObjectiveFilterList> {
        return try {
            val url: String = context.stringWithSelectedCenter(R.string.url_workout)
            // objectiveFilter fills the endpoint resource's format argument, so the resource must
            // hold a matching placeholder.
            val endPoint: String =
                context.getString(R.string.endpoint_search_exercise_with_filter, objectiveFilter)
            val exercises =
                addOrReplaceApi.getExercisesWithObjectiveFilter(url + endPoint).await()

            Result.Success(exercises)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun addExerciseActivityOrSportSession(
        workoutHeaderId: Int,
        addExercise: ArrayList<AddExercise>
    ): Result<Unit> {
        return try {
            val baseUrl = context.stringWithSelectedCenter(R.string.url_workout)
            // The member id is read on every call, so a change of member shows in the next
            // request.
            val userId = loginRepository.getMemberId()
            // The member id comes before workoutHeaderId; this order must match the resource's
            // placeholders, which replaceElement also relies on.
            val enPoint =
                context.getString(
                    R.string.endpoint_add_or_replace_exercise,
                    userId,
                    workoutHeaderId
                )
            val url = baseUrl + enPoint
            // Despite its name, this holds the awaited response, whose status code decides the
            // result.
            val endpoint = addOrReplaceApi.addExercise(url, addExercise).await()

            // Only status 200 counts as success; any other code, even 201 or 204, gives Failure
            // with a bare Throwable that carries no message.
            if (endpoint.code() == 200)
                Result.Success(Unit)
            else
                Result.Failure(exception = Throwable())
        } catch (e: Exception) {
            // Failure here holds the real exception, unlike the bare Throwable returned for a
            // non-200 code.
            Result.Failure(exception = e)
        }
    }

    suspend fun replaceElement(
        exerciseToBeReplace: Exercise,
        dayWorkout: Int,
        index: Int,
        idActivity: Int,
        idSport: Int
    ): Result<RoutineSession> {
        return try {
            val baseUrl: String = context.stringWithSelectedCenter(R.string.url_workout)
            val userId = loginRepository.getMemberId()
            // Same endpoint as the add call, but the header id is taken from the exercise being
            // replaced instead of from a parameter.
            val enPoint =
                context.getString(
                    R.string.endpoint_add_or_replace_exercise,
                    userId,
                    exerciseToBeReplace.idWorkoutHeader
                )
            val url = baseUrl + enPoint

            // The exercise's own ids come first, followed by the requested activity, sport and index
            val exercise =
                exerciseToBeReplace.run {
                    // Inside run, this.idActivity and this.idSport are the exercise's current ids,
                    // while the bare names are the function parameters; swapping them would send
                    // the old ids as the new ones.
                    ExerciseToBeReplace(
                        idExerciseDetail,
                        idExercise,
                        this.idActivity,
                        this.idSport,
                        idActivity,
                        idSport,
                        index
                    )
                }
            // dayWorkout goes into the body, not the URL; replaceElementInSession passes its
            // numberDay here.
            val replaceBody = ReplaceExercise(false, dayWorkout, exercise)
            val replaceExercise = addOrReplaceApi.replaceExercise(url, replaceBody).await()

            // The awaited body is returned as the updated RoutineSession.
            Result.Success(replaceExercise)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Replaces exercise [idExerciseToRemove] (its detail id) of session [numberDay] of routine
     * [idWorkoutHeader] with [newElement]'s activity or sport (the replace coroutines' form): replaceElement
     * with the exercise named by its detail id instead of its index (-1); its own name, as the two forms take
     * the same types.
     */
    suspend fun replaceElementInSession(
        newElement: Exercise,
        idExerciseToRemove: Int,
        idWorkoutHeader: Int,
        numberDay: Int,
        @Suppress("UNUSED_PARAMETER") numberWeek: Int
    ): Result<RoutineSession> = replaceElement(
        Exercise(
            idCircuit = 0, isCircuit = false, idWorkoutHeader = idWorkoutHeader,
            idExerciseDetail = idExerciseToRemove, idExercise = newElement.idExercise
        ),
        numberDay, -1, newElement.idActivity, newElement.idSport
    )
}
