package planning

import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The plannings service's series editing (planning_manager; EditSeriesApiFactory builds it): the
 * series the member logged for one exercise of a workout. Each call takes a full URL.
 */
interface EditSeriesApi {
    /** The exercise's series with the member's observation. */
    @GET
    fun fetchEditSeries(@Url url: String): Deferred<EditSerieData>

    /** Adds a serie (or edits the one with its id); answers the serie as kept. */
    @POST
    fun addEditSerie(@Url url: String, @Body serie: EditSerie): Deferred<EditSerie>

    /** Marks the exercise of the workout done. */
    @POST
    fun validateExercise(@Url url: String): Deferred<Response<Unit>>

    /** Deletes one serie. */
    @DELETE
    fun deleteEditSerie(@Url url: String): Deferred<Response<Unit>>
}
