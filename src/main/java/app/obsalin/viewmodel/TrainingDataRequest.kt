/*
 * Loads one training session by id on the IO dispatcher and publishes it through the view model's
 * routineSession event, or null when the repository reports failure.
 */
package app.obsalin.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ObsaLinViewModel.requestTrainingDataWithId(trainingId: Int) {
        viewModelScope.launch {
                val resultSession = withContext(Dispatchers.IO) {
                        obsaLinRepository.getSessionTrainingWithId(trainingId)
                }
                // After withContext, this resumes on viewModelScope's main dispatcher, which is
                // where the event is set.
                if (resultSession is Result.Success) {
                        routineSession.value = resultSession.data
                } else if (resultSession is Result.Failure) {
                        routineSession.value = null
                }
        }
}
