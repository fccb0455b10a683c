package app.duration

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie

/** One past session of an exercise: its date (text starting with dd/MM/yyyy) and the series done. */
data class ItemHistoricalSessionData(
    val date: String,
    val listSeries: List<HistoricalSerie>
)
