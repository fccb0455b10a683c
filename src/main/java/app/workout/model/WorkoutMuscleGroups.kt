package app.workout.model

import app.gym.FilterOption
import com.proyecto.elcomplex.tgcustom.R
import trainingsession.navigation.MuscleGroupFragment

/**
 * The exercise bank's muscle groups (idGroupMuscle), read by its detail sheet (getItem(id).icon) and its
 * filter dialog (values()): the groups of the exercise list's filter (FilterOption) with the images
 * MuscleGroupFragment shows for their ids.
 */
class WorkoutMuscleGroups private constructor(val id: Int, val label: Int, val icon: Int) {
    /** Its name's string (the filter's switch label). */
    val nameRes: Int get() = label

    /** Its place in the filter's list: groups are listed by id. */
    val order: Int get() = id

    companion object {
        fun values() = FilterOption.values().filter { it != FilterOption.ALL }
            .map { WorkoutMuscleGroups(it.id, it.labelRes, MuscleGroupFragment.muscleImages[it.id] ?: R.drawable.img_todos) }

        /** The group of [id]; an unknown or missing id gives "all exercises" with the generic image. */
        fun getItem(id: Int?) = values().firstOrNull { it.id == id }
            ?: WorkoutMuscleGroups(FilterOption.ALL.id, FilterOption.ALL.labelRes, R.drawable.img_todos)
    }
}
