/*
 * Turns a list of weighing records into UI state: a short line chart of one chosen measure plus
 * the matching prebuilt history rows. `changeType` is the centre; it reads `weightUnitList` and
 * `weightItemsByType` and publishes the result through the two state flows. `createHistoryItem`
 * formats a single record for a given measure using the center's time zone and regional unit text.
 * `loadWeightHistory` and `removeWeigingHistoryRegistry` hand this view model to
 * `WeighingHistoryRequest` to fetch records. Deleting a record triggers a fresh fetch with no
 * selected id.
 */
package com.zalnerix.health.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.weight.WeighingHistoryRequest
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import app.result.Result
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import numbers.NumberFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.health.weight.diaryComsumedCalies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeigingHistoryViewModel(
    private val context: Context,
    val settingsRepository: SettingsRepository,
    internal val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Raw records behind both the chart and `findWeightUnitById`; when empty, `changeType`
     * publishes a blank state instead of a chart.
     */
    var weightUnitList = ArrayList<WeightUnitData>()

    /**
     * Prebuilt rows per measure; `changeType` passes the list for the chosen type to the UI as is,
     * so a type with no key yields a null list.
     */
    internal var weightItemsByType: Map<WeightDataDetailsType, List<WeightHistoryTypeItem>> = emptyMap()

    internal val _weightHistoryState = MutableStateFlow(StateWeigingHistory())
    val weightHistoryUiState: StateFlow<StateWeigingHistory> = _weightHistoryState.asStateFlow()

    /**
     * Carries the loading flag and the removal outcome; each update replaces the whole event, so
     * setting one flag resets the others to false.
     */
    internal val stateEvent = MutableStateFlow(StateEvent(loading = false))
    val stateEventUiState: StateFlow<StateEvent> = stateEvent.asStateFlow()

    /**
     * Parses the UTC timestamp and renders it as 24-hour hours:minutes in the center's IANA zone,
     * reading the center settings on every call.
     */
    private fun WeightUnitData.formatTime(): String {
        return DateUtils.format(
            date = DateUtils.fromString(dateScaleUTC),
            format = "HH:mm",
            timeZone = settingsRepository.getCenterSettings().timeZoneByIana
        )
    }

    fun getRegionalSettings(): RegionalConfigurationDataSettings = settingsRepository.getRegionalSettings()

    /**
     * Every branch shares the date, time and id fields and differs only in how the value text is
     * built; for example, the `"%s%%"` pattern turns a formatted "18.3" into "18.3%".
     */
    internal fun createHistoryItem(
        unit: WeightUnitData,
        type: WeightDataDetailsType,
        regional: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): WeightHistoryTypeItem = when (type) {
        // Weight and muscle mass are rounded to one decimal, then joined with a space and the
        // regional kilograms text.
        WeightDataDetailsType.WEIGHT -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s %s",
                NumberFormatter.format(NumberFormatter.round(unit.weight, 1)),
                regional.kilogramsText
            ),
            idItemWeightData = unit.id
        )

        WeightDataDetailsType.BODY_FAT -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s%%",
                NumberFormatter.format(NumberFormatter.round(unit.massFat, 1))
            ),
            idItemWeightData = unit.id
        )

        WeightDataDetailsType.MUSCLE_MASS -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s %s",
                NumberFormatter.format(NumberFormatter.round(unit.massMuscle, 1)),
                regional.kilogramsText
            ),
            idItemWeightData = unit.id
        )

        // Visceral fat is rounded to zero decimals and shown with no unit.
        WeightDataDetailsType.VISCERAL_FAT -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = NumberFormatter.format(NumberFormatter.round(unit.adiposity, 0)),
            idItemWeightData = unit.id
        )

        WeightDataDetailsType.PORCENTAGE_WATER -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s%%",
                NumberFormatter.format(NumberFormatter.round(unit.water, 1))
            ),
            idItemWeightData = unit.id
        )

        WeightDataDetailsType.BASAL_METABOLISM -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s %s",
                NumberFormatter.format(NumberFormatter.round(unit.tmb, 1)),
                "Kcal"
            ),
            idItemWeightData = unit.id
        )

        // Unlike the other measures, this value goes through `toString` rather than
        // `NumberFormatter`, so it gets no rounding or locale formatting.
        WeightDataDetailsType.DIARY_CALORIES -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = String.format(
                "%s %s",
                diaryComsumedCalies(activityLevel, unit.tmb).toString(),
                "Kcal"
            ),
            idItemWeightData = unit.id
        )

        WeightDataDetailsType.IMC -> WeightHistoryTypeItem(
            dateText = unit.formatDate(),
            hourText = unit.formatTime(),
            valueText = NumberFormatter.format(NumberFormatter.round(unit.imc, 1)),
            idItemWeightData = unit.id
        )
    }

    /**
     * Same parsing as `formatTime`, but renders day/month/year in the center's zone.
     */
    private fun WeightUnitData.formatDate(): String {
        return DateUtils.format(
            date = DateUtils.fromString(dateScaleUTC),
            format = "dd/MM/yyyy",
            timeZone = settingsRepository.getCenterSettings().timeZoneByIana
        )
    }

    /**
     * `first` throws `NoSuchElementException` when no record has this id.
     */
    fun findWeightUnitById(id: String): WeightUnitData = weightUnitList.first { it.id == id }

    /**
     * `typeFilter` is an ordinal of `WeightDataDetailsType`; an empty record list short-circuits
     * synchronously and clears loading without launching a coroutine.
     */
    fun changeType(typeFilter: Int) {
        if (weightUnitList.isEmpty()) {
            _weightHistoryState.value = StateWeigingHistory()
            stateEvent.value = StateEvent(loading = false)
            return
        }

        viewModelScope.launch {

            // An index outside the enum's range throws here, inside the coroutine, and no state is
            // published.
            val type = WeightDataDetailsType.values()[typeFilter]

            // The block's last expression, the `ChartData`, becomes `chartData`.
            val chartData = withContext(Dispatchers.Main) {

                // The chart only shows the most recent weighings
                val maxChartItems = 4

                // weightUnitList is newest first, so the first four are the most recent; reversed,
                // they read oldest to newest (fewer when there are fewer than four).
                val weightUnitListParsed = weightUnitList.take(maxChartItems).reversed()

                val periodList = ArrayList<String>()
                weightUnitListParsed.forEach {
                    // Inserting at the current size appends, so label i belongs to parsed record
                    // i; labels use `dateScale`, not the UTC field.
                    periodList.add(periodList.size, DateUtils.formatWeightDate(context, it.dateScale))
                }


                val entriesData = ArrayList<ChartEntry>()

                // The x value is the record's position, so points line up with the labels.
                repeat(weightUnitListParsed.size) {
                    try {
                        val weightUnit = weightUnitListParsed[it]
                        // The activity level is re-read from personal data for every point,
                        // although only the diary-calories branch uses it.
                        val activityLevel = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)

                        val amount = when (type) {
                            WeightDataDetailsType.WEIGHT -> weightUnit.weight.toFloat()

                            WeightDataDetailsType.BODY_FAT -> weightUnit.massFat.toFloat()

                            WeightDataDetailsType.MUSCLE_MASS -> weightUnit.massMuscle.toFloat()

                            WeightDataDetailsType.VISCERAL_FAT -> weightUnit.adiposity.toFloat()

                            WeightDataDetailsType.PORCENTAGE_WATER -> weightUnit.water.toFloat()

                            WeightDataDetailsType.BASAL_METABOLISM -> weightUnit.tmb.toFloat()

                            WeightDataDetailsType.DIARY_CALORIES -> {
                                diaryComsumedCalies(
                                    activityLevel,
                                    weightUnit.tmb
                                )
                            }

                            WeightDataDetailsType.IMC -> {
                                weightUnit.imc.toFloat()
                            }
                        }

                        // Zero values are dropped but the labels are kept, leaving gaps; for
                        // example, with four records where the second has zero body fat, the
                        // points sit at x 0, 2 and 3 under four labels.
                        if (amount != 0F) {
                            entriesData.add(ChartEntry(it.toFloat(), amount))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Visceral fat, diary calories and IMC fall to the empty unit.
                val unit = when (type) {
                    WeightDataDetailsType.WEIGHT, WeightDataDetailsType.MUSCLE_MASS -> settingsRepository.getRegionalSettings().kilogramsText
                    WeightDataDetailsType.BODY_FAT, WeightDataDetailsType.PORCENTAGE_WATER -> "%"
                    WeightDataDetailsType.BASAL_METABOLISM -> "Kcal"
                    else -> ""
                }
                val dataSet = ChartDataSet(
                    color = R.color.color_line_chart_default,
                    entries = entriesData,
                    unit = unit
                )
                ChartData(
                    labels = periodList,
                    dataSets = arrayListOf(dataSet),
                    textColor = R.color.text_color_chart,
                    font = R.font.roboto_bold
                )
            }

            // Chart and list are replaced together, so the UI never sees the chart of one type
            // with the rows of another.
            _weightHistoryState.value = StateWeigingHistory(
                chartData = chartData.copy(),
                weigingHistoryList = weightItemsByType[type]
            )

            // Loading is cleared only after the new history state has been published.
            stateEvent.value = StateEvent(loading = false)
        }
    }

    /**
     * Loads the history from the server, then shows the measure whose WeightDataDetailsType
     * ordinal is [typeTimeStamp].
     */
    fun loadWeightHistory(typeTimeStamp: Int) {
        viewModelScope.launch {
            WeighingHistoryRequest(viewModel = this@WeigingHistoryViewModel, selectedId = typeTimeStamp)
                .requestWeigingHistory()
        }
    }

    /**
     * Resets every flag, including the removal error and loading.
     */
    fun closeDialog() {
        viewModelScope.launch {
            stateEvent.value = StateEvent()
        }
    }

    /**
     * The string id is converted with `toInt`, so a non-numeric id throws inside the IO block and
     * no event is set.
     */
    fun removeWeigingHistoryRegistry(id: String) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {
                healthTestRepository.removeWeighingHistoryRegistry(id.toInt())
            }

            when (result) {
                is Result.Success -> viewModelScope.launch {
                    WeighingHistoryRequest(
                        viewModel = this@WeigingHistoryViewModel,
                        selectedId = null
                    ).requestWeigingHistory()
                }

                else -> stateEvent.value = StateEvent(removeWeigingHistoryRegistryError = true)
            }
        }
    }

    /**
     * Null fields mean nothing to draw or list; the default instance serves as the empty state.
     */
    data class StateWeigingHistory(
        val chartData: ChartData? = null,
        val weigingHistoryList: List<WeightHistoryTypeItem>? = null
    )

    /**
     * All flags default to false, so `StateEvent()` means idle with no pending outcome.
     */
    data class StateEvent(
        val loading: Boolean = false,
        val removeWeigingHistoryRegistrySuccess: Boolean = false,
        val removeWeigingHistoryRegistryError: Boolean = false
    )
}
