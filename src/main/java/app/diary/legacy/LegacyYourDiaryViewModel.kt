/*
 * Holds the schedule-task repository and a single event stream of diary activity, which
 * requestYourDiaryData fills.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import com.zalnerix.common.entities.api.home.DiaryActivityData
import home.repository.GetSheduleTaskRepository

class LegacyYourDiaryViewModel(
    val getSheduleTaskRepository: GetSheduleTaskRepository
) : ViewModel() {

    /**
     * diaryDataLiveData returns this same object, so one assignment reaches observers of both
     * properties.
     */
    val diaryActivityLiveData: SingleLiveEvent<DiaryActivityData> =
        SingleLiveEvent()

    /** The same diary, as the legacy activities card observes it (diarycomponents.DiaryActivityController). */
    val diaryDataLiveData: SingleLiveEvent<DiaryActivityData>
        get() = diaryActivityLiveData
}
