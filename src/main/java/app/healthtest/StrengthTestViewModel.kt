package app.healthtest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import app.repository.HealthTestRepository
import kotlinx.coroutines.launch

class StrengthTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    /**
     * Emits the assembled strength test result; as a single-shot event it is delivered once rather
     * than replayed to later observers.
     */
    val state = SingleLiveEvent<StrengthTestCompleteData>()

    /**
     * Groups strength test items by a string type key; not thread-safe, so access it from one
     * thread.
     */
    val testsByType = HashMap<String, ArrayList<StrengthTestDataItem>>()

    /** True while the tests load (StrengthTestFragment observes it). */
    val loaderLiveAround = MutableLiveData<Boolean>()

    /** The screen's bound values: the centre's colour. */
    val imagesModel = StrengthImagesModel(MutableLiveData(settingsRepository.index.get()))

    /** Loads the member's strength tests and shows the first muscle group's. */
    fun requestStrengthTest(context: Context) {
        loaderLiveAround.value = true
        viewModelScope.launch {
            StrengthTestRequestTask(this@StrengthTestViewModel, context).run(this)
            loaderLiveAround.value = false
        }
    }

    /** Shows the tests of the chosen muscle group [type] (already loaded; an unknown group does nothing). */
    fun onTypeSelected(type: String, context: Context) {
        val items = testsByType[type] ?: return
        viewModelScope.launch {
            StrengthTestTypeChangeTask(type, this@StrengthTestViewModel, items, context).run(this)
        }
    }
}
