package planning

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Adding and replacing exercises in a planning (also AddOrReplaceApiFactory); its caller is
 * app.training.repository.AddReplaceExerciseRepository. Each call takes a full URL.
 */
interface AddOrReplaceApi {
    @GET
    fun getActivitiesAndSports(@Url url: String): Deferred<GetActivitiesAndSportsCenter>

    @GET
    fun getExercisesWithObjectiveFilter(@Url url: String): Deferred<ExercisesObjectiveFilterList>

    /** Adds the exercises, activities or sports to the routine; only the status is read. */
    @POST
    fun addExercise(@Url url: String, @Body body: ArrayList<AddExercise>): Deferred<Response<Unit>>

    /** Replaces one exercise of a session and answers the routine as it now stands. */
    @PUT
    fun replaceExercise(@Url url: String, @Body body: ReplaceExercise): Deferred<RoutineSession>
}
