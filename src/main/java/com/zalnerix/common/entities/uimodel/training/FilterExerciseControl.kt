package com.zalnerix.common.entities.uimodel.training

/**
 * The add/replace exercise list's filter as the member set it: the type (0 activities, 5 strength,
 * 6 cardio, 7 mobility), the sub filter (a muscle group or activity type id, -1 none), its label and
 * the search text.
 */
data class FilterExerciseControl(
    var filterType: Int = 0,
    var subFilterId: Int = -1,
    var txtSubFilter: String? = null,
    var filterText: String? = null
)
