package app.workout.model

import com.proyecto.elcomplex.tgcustom.R

/**
 * The exercise bank's muscle groups (idGroupMuscle), their names and icons (written from the bank's
 * detail sheet, getItem(id).icon, and its filter dialog).
 */
enum class WorkoutMuscleGroups(val id: Int, val label: Int, val icon: Int) {
    CHEST(1, R.string.txt_muscle_chest, R.drawable.ic_muscle),
    BACK(2, R.string.txt_muscle_back, R.drawable.ic_muscle),
    SHOULDERS(3, R.string.txt_muscle_shoulders, R.drawable.ic_muscle),
    LEGS(4, R.string.txt_muscle_legs, R.drawable.ic_muscle),
    ARMS(5, R.string.txt_muscle_arms, R.drawable.ic_muscle),
    CORE(6, R.string.txt_muscle_core, R.drawable.ic_muscle);

    companion object {
        /** The group of [id]; an unknown or missing id gives the first. */
        fun getItem(id: Int?) = values().firstOrNull { it.id == id } ?: CHEST
    }
}
