package com.zalnerix.common.entities.uimodel.healthtest

/**
 * The blood pressure screen's data: the summary pressures and pulse, the categories table and the
 * readings (one table row each).
 */
data class BloodPressureInfo(
    val averageSystoticPressure: Float,
    val averageDiastoticPressure: Float,
    val averagePulsePressure: Float,
    val tableData: TableData,
    val values: List<BloodPressureValue>
)

/** One blood pressure reading: systolic and diastolic pressure, resting heart rate (fcr) and its date. */
data class BloodPressureValue(
    val systoticPressure: Float,
    val diastoticPressure: Float,
    val fcr: Float,
    val date: String
)

/** A table: its column headers and its rows, each row's values in header order. */
data class TableData(
    val headers: List<String>,
    val columns: List<TableValues>
)

/** One table row. */
data class TableValues(
    val values: List<String>
)
