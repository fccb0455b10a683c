/*
 * Runs diet generation on the IO dispatcher, suspending the caller instead of blocking its thread.
 */
package app.diet.viewmodel

import com.zalnerix.common.entities.api.diet.GenerateDiet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GenerateDietViewModel.createDiet(diet: GenerateDiet) = withContext(Dispatchers.IO) {
    dietRepository.generateDiet(diet)
}
