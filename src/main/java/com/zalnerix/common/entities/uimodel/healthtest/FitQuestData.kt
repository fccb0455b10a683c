package com.zalnerix.common.entities.uimodel.healthtest

/**
 * The FitQuest test's results (absent from the sources, written from FitQuestViewModel and FitQuestAdapter): its
 * readings, one list row each, and the legend table every row shows.
 */
data class FitQuestData(
    val values: List<FitQuestValue>,
    val tableData: FitQuestTable
)

/** One FitQuest reading: its date ("day month year", month by name) and the weight, muscle, fat (grease) and water measured. */
data class FitQuestValue(
    val date: String,
    val weight: Float,
    val muscle: Float,
    val grease: Float,
    val water: Float
)

/** The legend table: its rows, a label beside its value. */
data class FitQuestTable(
    val values: List<Pair<String, String>>
)
