package com.zalnerix.common.entities.api.booking

/**
 * The outcome of marking (or unmarking) an activity as a favourite, posted by the timetable's view
 * models: the activity, whether it was an add, whether the call succeeded, and whether it is still
 * loading. Written from its callers (the favourite actions build it in this order) and its reader
 * (the timetable's observer, CallbackDispatcher 26, reads `idActivity`, `isAddFavorite`, `result`).
 */
data class UpdateFavoriteActivity(
    val activityId: Int,
    val isAddFavorite: Boolean,
    val result: Boolean,
    val isLoading: Boolean,
) {
    val idActivity: Int get() = activityId
}
