/*
 * Lists the two weight sections, each tied to its label string resource.
 */
package app.weight.ui

import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

enum class WeightSection(@StringRes val labelRes: Int) {
    OBTAINED_DATA(R.string.txt_data_obtained),
    PHYSICAL_STATE(R.string.txt_physical_state)
}
