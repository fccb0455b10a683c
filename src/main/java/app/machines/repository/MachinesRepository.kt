/*
 * Calls the workout-integration and QR-login endpoints through MachineApi, building each full URL
 * from a base URL resource plus an endpoint string. Each suspend method awaits the returned
 * Deferred and wraps the value in Result.Success. Any Exception, including one from building the
 * URL, becomes Result.Failure instead of being thrown. searchWorkoutIntegration also merges the
 * server's block details into one exercise item per exercise id and renumbers their series.
 */
package app.machines.repository

import android.content.Context
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.api.workout.toWorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import app.result.Result
import app.extensions.getBaseUrl
import attendance.MachineApi

class MachinesRepository(
    private val context: Context,
    private val machineApi: MachineApi
) {

    suspend fun searchWorkoutIntegration(workoutMobileOrigin: WorkoutMobileOrigin): Result<List<WorkoutExerciseItem>> =
        try {
            val urlIntegration =
                context.getBaseUrl(R.string.url_base_workout_V2) +
                        context.getString(R.string.endpoint_search_workout_integration, workoutMobileOrigin.id)
            val workoutBlockDetails = machineApi.searchWorkoutIntegration(urlIntegration).await()

            Result.Success(
                workoutBlockDetails.fold(HashMap<Int, WorkoutExerciseItem>()) { acc, workoutBlockDetail ->
                    // details without an exercise id are skipped
                    val idExercise = workoutBlockDetail.idExercise?.toInt() ?: return@fold acc
                    if (acc.containsKey(idExercise)) {
                        //Al existir el ejercicio vamos a añadir las nuevas series a las anteriores creadas.
                        acc[idExercise]?.apply {

                            // Numbering continues from the current count. For example, an exercise
                            // that already has 3 series and receives 2 more gets series numbered 4
                            // and 5.
                            var size = series.size
                            series.addAll(workoutBlockDetail.series?.map { servSeries ->
                                servSeries.toWorkoutSeries()
                                    .copy(numberSerie = ++size)
                            } ?: emptyList())
                        }
                    } else {
                        //El ejercicio no existe en el exercicesMap por lo tantno se creata
                        val exercise = workoutBlockDetail.toWorkoutExerciseItem().apply {
                            // An exercise marked N0T_INTEGRATION is reported as UNKNOW_MACHINE.
                            // Every other platform type is kept as it is.
                            idWorkoutPlatform =
                                if (idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION)
                                    WorkoutPlatformType.UNKNOW_MACHINE
                                else
                                    idWorkoutPlatform

                            // Series are numbered from 1 in server order, so three series become
                            // 1, 2 and 3. They are stored in an ArrayList so a later detail for
                            // the same exercise can append to them.
                            series = ArrayList(series.mapIndexed { index, workoutSeries ->
                                workoutSeries.copy(numberSerie = index + 1)
                            })
                        }
                        acc[idExercise] = exercise
                    }
                    acc
                }.values.toList()
            )
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    suspend fun getIsWorkoutIntegration(workoutMobileOrigin: WorkoutMobileOrigin): Result<BooleanResponse> =
        try {
            // Uses the same base URL resource as the search call, with the origin's id placed into
            // the endpoint string.
            val urlIntegration =
                context.getBaseUrl(R.string.url_base_workout_V2) +
                        context.getString(
                            R.string.endpoint_get_exists_workout_integration,
                            workoutMobileOrigin.id
                        )
            val requestIsWorkout = machineApi.getIsWorkoutIntegration(urlIntegration).await()
            // The response is passed through unchanged.
            Result.Success(requestIsWorkout)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }

    suspend fun loginMachine(
        qrMachineRequest: QRMachineRequest
    ): Result<Unit> =
        try {
            // Login uses a different base URL resource from the two workout calls. The request
            // object is sent as the call's body argument.
            val urlLoginMachine =
                context.getBaseUrl(R.string.url_base_workoutforeign) +
                        context.getString(R.string.endpoint_login_qr_machine)
            val loginResponse = machineApi.loginQrMachine(
                urlLoginMachine,
                qrMachineRequest
            ).await()
            Result.Success(loginResponse)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
