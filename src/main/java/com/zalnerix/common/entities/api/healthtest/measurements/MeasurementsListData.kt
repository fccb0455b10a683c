package com.zalnerix.common.entities.api.healthtest.measurements

/**
 * The member's body measurements by measurement type (its id, a JSON object key), each type's
 * measurements in the order the service sends them; the types keep the service's order.
 */
class MeasurementsListData : LinkedHashMap<Int, ArrayList<MeasurementsDataItem>>()

/** One measurement: its date and the perimeter measured, in centimetres. */
data class MeasurementsDataItem(
    val date: String,
    val perimeter: Double
)
