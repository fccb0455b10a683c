package app.repository

import android.content.Context
import app.diet.network.DietApi
import app.network.getBaseUrl
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ValidateIntake

/**
 * The member's diet: a day's menu, the LOPD consent the diet needs, generating a diet and the
 * intakes of the day. A failure carries the server's ErrorData (6006: LOPD not accepted yet, 6004:
 * the diet expired).
 */
class DietRepository(
    private val context: Context,
    private val dietApi: DietApi
) {
    /** The menu of the day last shown. */
    var menuDiet: MenuDietDay? = null

    /** The day (yyyy-MM-dd) of that menu. */
    private var menuDate: String? = null

    /** The member's centre. */
    val centerId: Int get() = LoginPreferences(context).getCenterSaved()

    private fun url(id: Int, vararg args: Any) =
        getBaseUrl(context, R.string.url_base_members) + context.getString(id, *args)

    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Failure(errorDataOf(e), e)
        }

    /** The diet of a day (yyyy-MM-dd) as DietViewData, its menu kept as the current one. */
    suspend fun getDiet(date: String): Result<DietViewData> = call {
        val menu = dietApi.getMenuDietDay(url(R.string.endpoint_member_diet_day, date)).await()
        menuDiet = menu
        menuDate = date
        DietViewData(dietDay = date, menuDiet = menu)
    }

    /** The day's diet for the diet screen; the recipe is not part of the request. */
    suspend fun getMemberDietDay(date: String, isLoading: Boolean, idRecipe: Int?): Result<Any> =
        getDiet(date)

    /** The menu kept by the last getDiet, or null. */
    fun getCurrentMenuDiet(): MenuDietDay? = menuDiet

    /** Accepts the diet's LOPD terms. */
    suspend fun acceptLopd(): Result<Unit> = call {
        val response = dietApi.updateDietStatus(url(R.string.endpoint_accept_diet_lopd)).await()
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }

    suspend fun generateDiet(diet: GenerateDiet): Result<Any> = call {
        dietApi.generateDiet(url(R.string.endpoint_generate_diet), diet).await()
    }

    /** Changes the intake of the current day, for the workout day or the rest day. */
    suspend fun changeIntake(intake: Int, workoutDay: Boolean): Result<Intake> = call {
        dietApi.changeIntake(
            url(R.string.endpoint_change_intake, menuDate ?: "", intake, workoutDay), ChangeIntake()
        ).await()
    }

    /** Marks the intake at the position of the current day as eaten (or not). */
    suspend fun validateIntake(intakePos: Int, isIntakeValidated: Boolean, workoutDay: Boolean): Result<Unit> = call {
        val response = dietApi.validateIntake(
            url(R.string.endpoint_validate_intake, menuDate ?: "", intakePos, isIntakeValidated, workoutDay),
            ValidateIntake()
        ).await()
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }

    /** The day's diet again after an intake changed: the workout-day diet for 0, else the rest-day one. */
    suspend fun updateInkate(idDiet: Int, date: String): Result<Diet> = call {
        val menu = dietApi.getMenuDietDay(url(R.string.endpoint_member_diet_day, date)).await()
        menuDiet = menu
        menuDate = date
        if (idDiet == 0) menu.workoutDiet else menu.restDiet
    }
}
