package com.zalnerix.common.entities.uimodel.training

/**
 * The filter of an add/replace or register list (written from its callers): the filter type, the sub filter
 * (0 the centre's classes, 13 sports; -1 none), its label and the search text.
 */
class FilterExerciseControl(
    var filterType: Int = 0,
    var subFilterId: Int = -1,
    var txtSubFilter: String? = null,
    var filterText: String? = null
)
