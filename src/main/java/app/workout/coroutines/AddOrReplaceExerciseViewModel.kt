/*
 * Loads a stored exercise bank once, picks the list for the current workout type, and narrows it
 * by muscle group and free-text search. The init coroutine publishes a loading state, builds
 * exercisesBank on the IO dispatcher, runs filterExercise(null), then launches
 * FindNewExerciseCoroutine. Each filterExercise call reads exercisesBank, workoutTypeId and
 * selectedMuscleGroupIds, stores the result in exerciseList and replaces uiState with a new state.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesFilterBank
import com.zalnerix.common.entities.api.workout.exercisesbank.isEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.AccountRepository
import app.repository.SettingsRepository
import java.text.Normalizer

class AddOrReplaceExerciseViewModel(
    var workoutTypeId: Int,
    val exercisesBankRepository: AccountRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Each emission is a whole new instance, so any field not passed falls back to its default.
     */
    data class AddOrReplaceExerciseState(
        val exerciseList: List<ExerciseBankItem> = emptyList(),
        val loading: Boolean = false,
        val currentIdTypeWorkout: Int? = null,
        val errorNotData: Boolean = false
    )

    val mutableState = MutableStateFlow(AddOrReplaceExerciseState())
    val uiState: StateFlow<AddOrReplaceExerciseState> = mutableState.asStateFlow()

    var exerciseList: List<ExerciseBankItem> = emptyList()
    var exercisesBank: ExercisesFilterBank? = null
    /**
     * An empty list turns group filtering off.
     */
    var selectedMuscleGroupIds = ArrayList<Int>()

    init {
        viewModelScope.launch {
            mutableState.value = AddOrReplaceExerciseState(
                loading = true,
                currentIdTypeWorkout = workoutTypeId
            )
            // Missing stored data falls back to an empty list before the filter bank is built.
            exercisesBank = withContext(Dispatchers.IO) {
                val exerciseBankData: List<ExerciseBankItem> =
                    exercisesBankRepository.userRepository.exercisesBankPreferences.getDataEntity()?.let { jsonData ->
                        ExercisesBankList.getExerciseBankData(jsonData)
                    } ?: emptyList()
                AccountRepository.createExercisesFilterBank(exerciseBankData)
            }

            // Runs after exercisesBank is assigned, so the first list has no text filter.
            filterExercise(null)

            viewModelScope.launch {
                FindNewExerciseCoroutine(this@AddOrReplaceExerciseViewModel)()
            }
        }
    }

    /** The bank asked for again (the error dialog's retry). */
    fun reloadExercises() {
        viewModelScope.launch { FindNewExerciseCoroutine(this@AddOrReplaceExerciseViewModel)() }
    }

    /**
     * Recomputes the list in a new coroutine; a null or empty filter means no text search.
     */
    fun filterExercise(filter: String?) {
        viewModelScope.launch {
            // Publishes an error with every other field at its default, so the list is empty and
            // loading is false.
            if (exercisesBank == null) {
                mutableState.value = AddOrReplaceExerciseState(
                    errorNotData = true
                )
                return@launch
            }

            exercisesBank?.let {
                // 5, 6, 7 and 8 select the strength, cardio, flexibility and swimming lists; any
                // other id yields an empty list.
                val listBankExercise = when (workoutTypeId) {
                    5 -> it.strengthExercises
                    6 -> it.cardioExercises
                    7 -> it.flexibilityExercises
                    8 -> it.swimmingExercises
                    else -> emptyList()
                }

                exerciseList = withContext(Dispatchers.Default) {
                    val filterByGroup = selectedMuscleGroupIds.isNotEmpty()
                    if (filter.isNullOrEmpty()) {
                        if (!filterByGroup) {
                            listBankExercise
                        } else {
                            listBankExercise
                                .filter {
                                    selectedMuscleGroupIds.contains(it.idGroupMuscle)
                                }
                        }
                    } else {
                        // NFD splits accented letters into a base letter plus a combining mark,
                        // and removing \p{Mn} drops the marks, so "Pressé" becomes "Presse".
                        val normalizeWords = Normalizer.normalize(filter, Normalizer.Form.NFD)
                            .replace("\\p{Mn}+".toRegex(), "")
                        // Splits on single spaces; two adjacent spaces give an empty piece, which
                        // every title contains.
                        val splitWords = normalizeWords.trim().split(" ")
                        listBankExercise
                            .filter { exercise ->
                                val normalizeTitle =
                                    Normalizer.normalize(exercise.title, Normalizer.Form.NFD)
                                        .replace("\\p{Mn}+".toRegex(), "")
                                val checkGroup = if (filterByGroup) {
                                    selectedMuscleGroupIds.contains(exercise.idGroupMuscle)
                                } else {
                                    true
                                }
                                // Each word must appear in the title, ignoring case and order:
                                // "press bench" matches "Bench Press".
                                val checkTitle = splitWords.all { normalizeTitle.contains(it, true) }
                                checkGroup && checkTitle
                            }
                    }
                }

                // loading stays true while the bank reports isEmpty(), even after filtering
                // finishes.
                mutableState.value = AddOrReplaceExerciseState(
                    exerciseList = exerciseList,
                    loading = exercisesBank?.isEmpty() ?: false,
                    currentIdTypeWorkout = workoutTypeId
                )
            }
        }
    }
}
