/*
 * Either raises lopdRequired or caches the view data's menu in the repository and publishes the
 * view data.
 */
package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.diet.DietViewData
import kotlinx.coroutines.launch

fun DietViewModel.processDietViewData(dietViewData: DietViewData) {
    viewModelScope.launch {
        if (dietViewData.requestLOPD) {
            lopdRequired.value = true
        } else {
            dietRepository.menuDiet = dietViewData.menuDiet
            // The qualified this is needed because the parameter has the same name as the view
            // model's field. The menu is stored before observers are notified.
            this@processDietViewData.dietViewData.value = dietViewData
        }
    }
}
