/*
 * Reads the current weight on the IO dispatcher for requestLastWeightData's coroutine.
 */
package app.diet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GenerateDietViewModel.getLastWeightData() = withContext(Dispatchers.IO) {
    currentWeightRepository.getCurrentWeight()
}
