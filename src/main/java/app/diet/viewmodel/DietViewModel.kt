package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.Intake

class DietViewModel(
    val dietRepository: DietRepository,
    val settings: SettingsRepository
) : ViewModel() {

    /** The settings the Java observers read the centre's colours from (app.callbacks2.FragmentCallback 11). */
    @JvmField val sessionData: SettingsRepository = settings

    val lopdRequired = SingleLiveEvent<Boolean>()

    val intakeValidated = SingleLiveEvent<Boolean>()

    val dietViewData = SingleLiveEvent<DietViewData>()

    /**
     * Holds the validation outcome paired with the intake position.
     */
    val intakeValidation = SingleLiveEvent<Pair<Boolean, Int>>()

    /**
     * Holds the intake position paired with the updated intake. Null as the whole value means the
     * request failed.
     */
    val intakeUpdate = SingleLiveEvent<Pair<Int, Intake?>>()

    /**
     * Set only by getInkateUpdate, after intakeUpdate has been posted.
     */
    val dietData = SingleLiveEvent<Diet?>()

    /**
     * The day's diet again after an intake's check was synced (ui/callbacks CallbackDispatcher 18): the diet of
     * [dateToSync], posted with the synced tab's position; [tabSelected], the tab shown, loads with it.
     */
    fun getDietTab(tabPosition: Int, dateToSync: String, tabSelected: Int) =
        updateDietDay(dateToSync, tabSelected == tabPosition, tabPosition)

    companion object {
        const val defaultValue = 0
    }
}
