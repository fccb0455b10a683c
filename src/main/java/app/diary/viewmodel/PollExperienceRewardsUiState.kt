/*
 * Rewards poll form state; the defaults are zero stars, empty feedback, no staff chosen and no
 * search results.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.booking.Staff

data class PollExperienceRewardsUiState(
    val starSelected: Int = 0,
    val feedbackText: String = "",
    val staffSelected: String? = null,
    val staffList: List<Staff> = listOf(),
)
