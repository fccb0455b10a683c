/*
 * Contract a rewards poll screen uses: it sets stars, feedback and chosen staff, searches a staff
 * list it passes in, resets the form, and observes all of it through getUiState.
 */
package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.flow.StateFlow

abstract class PollRewardsViewModel : ViewModel() {

    abstract fun selectStaff(staffSelected: String)
    abstract fun selectStars(stars: Int)
    abstract fun getUiState(): StateFlow<PollExperienceRewardsUiState>
    abstract fun setFeedbackText(feedbackText: String)
    abstract fun reset()
    abstract fun searchStaff(filter: String, staffList: List<Staff>)
}
