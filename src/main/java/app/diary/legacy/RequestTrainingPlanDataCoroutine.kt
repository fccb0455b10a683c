/*
 * Loads the workout resume and writes one WorkoutResumeState into resumeState. A success gives
 * WorkoutResume. A failure with error code 1001 retries through the V2 request, and every other
 * failure gives WorkoutResumeError.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import app.diary.legacy.WorkoutResumeViewModel.WorkoutResumeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun WorkoutResumeViewModel.requestTrainingPlanData() {
    when (val response = withContext(Dispatchers.IO) { workoutResumeRepository.getWorkoutResume() }) {
        is Result.Success -> {
            // The cast throws if the success data is not a WorkoutResumeData.
            resumeState.value = WorkoutResumeState.WorkoutResume(resume = response.data as WorkoutResumeData)
        }

        is Result.Failure -> {
            // The nullable cast sends a null failure value to the error branch, but a non-null
            // value of another type makes the cast throw.
            val error = response.value as ErrorData?
            if (error != null) {
                // 1001: fall back to the V2 training plan request
                if (error.code == 1001) {
                    // The V2 request runs in a new coroutine on viewModelScope, so this function
                    // returns before resumeState is set. The request is cancelled if the ViewModel
                    // is cleared first.
                    viewModelScope.launch {
                        when (val responseV2 = withContext(Dispatchers.IO) {
                            workoutResumeRepository.getWorkoutResumeV2()
                        }) {
                            is Result.Success -> {
                                resumeState.value =
                                    WorkoutResumeState.WorkoutV2Resume(resume = responseV2.data as WorkoutV2ResumeData)
                            }

                            is Result.Failure -> {
                                // Every V2 failure maps to Unavailable rather than Error.
                                resumeState.value =
                                    WorkoutResumeState.WorkoutResumeUnavailable
                            }
                        }
                    }
                } else {
                    resumeState.value = WorkoutResumeState.WorkoutResumeError
                }
            } else {
                resumeState.value = WorkoutResumeState.WorkoutResumeError
            }
        }
    }
}
