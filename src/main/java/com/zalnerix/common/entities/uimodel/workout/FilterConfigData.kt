package com.zalnerix.common.entities.uimodel.workout

import android.os.Parcelable
import com.zalnerix.common.entities.api.workout.tags.TagItem
import kotlinx.parcelize.Parcelize

/** The kinds of entries of the self-assigned list a filter keeps; [typeName] is the kind's label (a string resource). */
enum class WorkoutType(val id: Int, val typeName: Int) {
    WORKOUT(0, com.proyecto.elcomplex.tgcustom.R.string.txt_workout),
    ROUTINES(1, com.proyecto.elcomplex.tgcustom.R.string.txt_routine)
}

/** The filters chosen on the filter screen: kinds, tags and the routines' objectives (ids). */
@Parcelize
data class FiltersSelected(
    val workoutType: List<WorkoutType> = emptyList(),
    val tagsSelected: List<TagItem> = emptyList(),
    val objectiveRoutineSelected: ArrayList<Int> = arrayListOf(),
) : Parcelable {
    /** Whether any filter is chosen. */
    fun isNotEmpty() = workoutType.isNotEmpty() || tagsSelected.isNotEmpty() || objectiveRoutineSelected.isNotEmpty()
}

/** What the filter screen opens with: the objectives to choose from and the filters already chosen. */
@Parcelize
data class FilterConfigData(
    val objectiveRoutine: List<FitnessObjective> = emptyList(),
    val filterSelected: FiltersSelected = FiltersSelected(),
) : Parcelable
