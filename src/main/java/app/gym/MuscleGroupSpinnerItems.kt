/*
 * Supplies fourteen muscle group labels as string resource IDs in a fixed order.
 */
package app.gym

import com.proyecto.elcomplex.tgcustom.R

object MuscleGroupSpinnerItems {
    /**
     * The array holds Int resource IDs rather than text, so each entry must be resolved with
     * getString before it is shown, and a selected position indexes into this same order.
     */
    val muscleGroupNames = arrayOf(
        R.string.txt_spinner_grupo_hombros,
        R.string.txt_spinner_grupo_pecho,
        R.string.txt_spinner_grupo_biceps_der,
        R.string.txt_spinner_grupo_biceps_izq,
        R.string.txt_spinner_grupo_antebrazo_der,
        R.string.txt_spinner_grupo_antebrazo_izq,
        R.string.txt_spinner_grupo_abdominales,
        R.string.txt_spinner_grupo_cintura,
        R.string.txt_spinner_grupo_cadera,
        R.string.txt_spinner_grupo_muslo_der,
        R.string.txt_spinner_grupo_muslo_izq,
        R.string.txt_spinner_grupo_gemelo_der,
        R.string.txt_spinner_grupo_gemelo_izq,
        R.string.txt_spinner_grupo_cuello
    )
}
