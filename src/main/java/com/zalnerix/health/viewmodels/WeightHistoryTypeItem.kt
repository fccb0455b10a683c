/*
 * Holds one history row as display-ready date, time and value text, plus the record id.
 */
package com.zalnerix.health.viewmodels

data class WeightHistoryTypeItem(
    val dateText: String,
    val hourText: String,
    val valueText: String,
    val idItemWeightData: String
)
