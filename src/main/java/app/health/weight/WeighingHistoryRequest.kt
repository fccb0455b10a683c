/*
 * Loads the member's weighing history from the view model's health repository and writes the
 * results back into that view model. A loading event is published first. On success, entries are
 * sorted newest first and kept as the unit list, then regrouped into one item list per measurement
 * type before changeType is called. On failure, the chart and list state are cleared and loading
 * is switched off. The view model holds all the state; this class only drives one load.
 */
package app.health.weight

import app.result.Result
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import com.zalnerix.health.viewmodels.WeightHistoryTypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs one history load for the given view model; selectedId is passed to changeType after a
 * successful load.
 */
class WeighingHistoryRequest(
    private val viewModel: WeigingHistoryViewModel,
    private val selectedId: Int?,
) {

    /**
     * Must run in a coroutine. Repository and item-building work runs on Dispatchers.IO, while
     * writes to the view model's state happen on the caller's context.
     */
    suspend fun requestWeigingHistory() {
        // Marks loading before the fetch and clears any earlier removal-success flag. The success
        // branch does not reset loading here, only the failure branch does.
        viewModel.stateEvent.value =
            WeigingHistoryViewModel.StateEvent(
                loading = true, removeWeigingHistoryRegistrySuccess = false
            )
        // The fetch result decides which branch runs, Success or Failure.
        when (
            val result = withContext(Dispatchers.IO) { viewModel.healthTestRepository.getWeighingHistory() }
        ) {
            is Result.Success -> {
                // Newest measurements first
                val weightHistory = ArrayList(
                    result.data.history.sortedByDescending { it.dateScaleUTC }
                )
                // The list is stored before the grouping block reads it back through
                // viewModel.weightUnitList, so this assignment must stay ahead of that block.
                viewModel.weightUnitList = weightHistory

                // Builds the per-type map off the main thread. Regional settings and personal data
                // are read again for every item, so 3 history entries cause 24 createHistoryItem
                // calls and 24 reads of each setting.
                viewModel.weightItemsByType = withContext(Dispatchers.IO) {
                    val listWeight: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listBodyFat: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listMuscle: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listImc: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listVisceral: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listBasal: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listCalories: MutableList<WeightHistoryTypeItem> = ArrayList()
                    val listWater: MutableList<WeightHistoryTypeItem> = ArrayList()

                    // Every entry adds exactly one item to each of the eight lists. All lists
                    // therefore match the history length and keep its newest-first order, so index
                    // i refers to the same weighing in every type.
                    for (weightUnit in viewModel.weightUnitList) {
                        listWeight.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.WEIGHT,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listBodyFat.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.BODY_FAT,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listMuscle.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.MUSCLE_MASS,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listImc.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.IMC,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listVisceral.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.VISCERAL_FAT,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listBasal.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.BASAL_METABOLISM,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listCalories.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.DIARY_CALORIES,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                        listWater.add(
                            viewModel.createHistoryItem(
                                weightUnit,
                                WeightDataDetailsType.PORCENTAGE_WATER,
                                viewModel.getRegionalSettings(),
                                ActivityLevel.getType(
                                    viewModel.settingsRepository.getPersonalData().activityLevel
                                )
                            )
                        )
                    }

                    // Keys are the eight WeightDataDetailsType values built above. A type absent
                    // from this map has no list.
                    mapOf(
                        WeightDataDetailsType.WEIGHT to listWeight,
                        WeightDataDetailsType.BODY_FAT to listBodyFat,
                        WeightDataDetailsType.MUSCLE_MASS to listMuscle,
                        WeightDataDetailsType.IMC to listImc,
                        WeightDataDetailsType.VISCERAL_FAT to listVisceral,
                        WeightDataDetailsType.BASAL_METABOLISM to listBasal,
                        WeightDataDetailsType.DIARY_CALORIES to listCalories,
                        WeightDataDetailsType.PORCENTAGE_WATER to listWater
                    )
                }
                // A null selectedId falls back to 0.
                viewModel.changeType(selectedId ?: 0)
            }

            is Result.Failure -> {
                // Nulls both chart data and list so the screen shows no stale history after a
                // failed load.
                viewModel._weightHistoryState.value =
                    WeigingHistoryViewModel.StateWeigingHistory(
                        chartData = null, weigingHistoryList = null
                    )
                // Ends loading without reporting a removal success.
                val stateEvent = WeigingHistoryViewModel.StateEvent(loading = false, removeWeigingHistoryRegistrySuccess = false)
                viewModel.stateEvent.value = stateEvent
            }
        }
    }
}
