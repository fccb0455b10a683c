/*
 * Asks the access repository whether the schedule may be joined and turns the answer into a
 * ValidateAccessInfo on the view model. Success and failure code 7008 both publish status 200 with
 * the streaming URL and, when a workout id exists, the schedule and workout ids. Code 7033 is
 * passed through as the status. Any other first error code becomes 400 with that error's message,
 * and a null error becomes a bare 400.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateAccessAction(
    private val viewModel: TextInputViewModel,
    private val schedule: Schedule
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.accessRepository.getAccess(schedule.id)
        }

        when (result) {
            is Result.Success -> viewModel.validateAccessInfo.value = ValidateAccessInfo(
                200,
                urlStreaming = schedule.bookingInfo.urlStreaming,
                _accessToWorkout = if (schedule.bookingInfo.idWorkout != null) {
                    // A workout link is built only when idWorkout is non-null; otherwise the info
                    // carries no workout.
                    AccessToWorkout(
                        schedule.bookingInfo.idSchedule,
                        schedule.bookingInfo.idWorkout
                    )
                } else {
                    null
                }
            )
            is Result.Failure -> {
                val error = result.value
                if (error != null) {
                    // Error values of any type other than ErrorArray publish nothing.
                    when (error) {
                        is ErrorArray -> {
                            val errors = error.errors
                            if (errors != null && errors.isNotEmpty()) {
                                // Only the first error decides the outcome; a null or empty error
                                // list publishes nothing and leaves validateAccessInfo unchanged.
                                val errorCode = errors[0].code
                                when (errorCode) {
                                    // Treated exactly like success, publishing the same 200
                                    // payload.
                                    7008 -> {
                                        viewModel.validateAccessInfo.value = ValidateAccessInfo(
                                            200,
                                            urlStreaming = schedule.bookingInfo.urlStreaming,
                                            _accessToWorkout = if (schedule.bookingInfo.idWorkout != null) {
                                                AccessToWorkout(
                                                    schedule.bookingInfo.idSchedule,
                                                    schedule.bookingInfo.idWorkout
                                                )
                                            } else {
                                                null
                                            }
                                        )
                                    }
                                    7033 -> {
                                        // The code itself becomes the status, so the value is 7033
                                        // rather than 200 or 400.
                                        viewModel.validateAccessInfo.value =
                                            ValidateAccessInfo(errorCode)
                                    }
                                    else -> {
                                        // The streaming URL and workout are left null, and only
                                        // the first error's message is shown.
                                        viewModel.validateAccessInfo.value = ValidateAccessInfo(
                                            400,
                                            null,
                                            errors[0].message,
                                            null
                                        )
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // A failure with no error value still publishes a generic 400.
                    viewModel.validateAccessInfo.value = ValidateAccessInfo(400)
                }
            }
        }
    }
}
