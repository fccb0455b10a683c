/*
 * Declares Retrofit endpoints for diet generation, status updates, intake changes and validation,
 * and a day's menu; every method takes the full request URL through @Url and returns a Deferred to
 * await in a coroutine.
 */
package app.diet.network

import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ResponseGenerateDiet
import com.zalnerix.common.entities.api.diet.ValidateIntake

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface DietApi {

    @POST
    fun generateDiet(@Url url: String, @Body generateDiet: GenerateDiet): Deferred<ResponseGenerateDiet>

    /**
     * Returns Response<Unit>, so the caller reads the status code and no body is parsed.
     */
    @PUT
    fun updateDietStatus(@Url url: String): Deferred<Response<Unit>>

    @PUT
    fun changeIntake(@Url url: String, @Body changeIntake: ChangeIntake): Deferred<Intake>

    @POST
    fun validateIntake(
        @Url url: String,
        @Body validateIntake: ValidateIntake
    ): Deferred<Response<Unit>>

    @GET
    fun getMenuDietDay(@Url url: String): Deferred<MenuDietDay>
}
