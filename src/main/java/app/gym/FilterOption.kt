package app.gym

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

/**
 * The muscle groups an exercise list is filtered by (ExerciseHeaderViewHolder's dialog), with the
 * group ids of the exercises (MuscleGroupFragment's images); the first entry is "all exercises".
 */
enum class FilterOption(val id: Int, @StringRes val labelRes: Int) {
    ALL(-1, R.string.txt_all_exercises),
    LOWER_BACK(1, R.string.txt_muscle_lower_back),
    TRAPEZIUS(2, R.string.txt_muscle_trapezius),
    SHOULDERS(3, R.string.txt_muscle_shoulders),
    CHEST(4, R.string.txt_muscle_chest),
    ABDOMINALS(5, R.string.txt_muscle_abdominals),
    OBLIQUES(6, R.string.txt_muscle_obliques),
    BICEPS(7, R.string.txt_muscle_biceps),
    TRICEPS(8, R.string.txt_muscle_triceps),
    FOREARM(9, R.string.txt_muscle_forearm),
    BACK(10, R.string.txt_muscle_back),
    QUADRICEPS(12, R.string.txt_muscle_quadriceps),
    GLUTES(13, R.string.txt_muscle_glutes),
    HAMSTRINGS(14, R.string.txt_muscle_hamstrings),
    ABDUCTORS(15, R.string.txt_muscle_abductors),
    CALVES(17, R.string.txt_muscle_calves),
    NECK(18, R.string.txt_muscle_neck)
}
