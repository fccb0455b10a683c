package planning

import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The plannings service's calendar (planning_manager; CalendarApiFactory builds it too): what the
 * member did between two dates. Each call takes a full URL.
 */
interface PlanningCalendarApi {
    /** The member's routine sessions done between [dateStart] and [dateEnd]. */
    @GET
    fun fetchRoutineCalendar(
        @Url url: String,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String
    ): Deferred<RoutineCalendar>

    /** The member's own workouts validated between [dateStart] and [dateEnd]. */
    @GET
    fun fetchWorkoutsCalendar(
        @Url url: String,
        @Query("dateStart") dateStart: String,
        @Query("dateEnd") dateEnd: String
    ): Deferred<WorkoutsInCalendar>

    /** Logs an activity or a sport the member did in the calendar. */
    @POST
    fun registerActivityOrSport(
        @Url url: String,
        @Body params: ParamsRegisterNewActivityOrSport
    ): Deferred<Response<Unit>>

    /** Changes an entry logged in the calendar (the one [params] names by idExerciseDetail). */
    @PUT
    fun updateActivityOrSport(
        @Url url: String,
        @Body params: ParamsRegisterNewActivityOrSport
    ): Deferred<Response<Unit>>

    /** The member's comment on an entry logged in the calendar. */
    @GET
    fun fetchObservations(@Url url: String): Deferred<String>
}
