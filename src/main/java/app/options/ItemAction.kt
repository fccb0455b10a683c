/*
 * Pairs each option action with the string and drawable resources that ItemOptions uses for its
 * label and icon.
 */
package app.options

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

enum class ItemAction (@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    SHOW_DETAILS (R.string.txt_show_details, R.drawable.ic_visibitity),
    DELETE (R.string.btn_txt_delete, R.drawable.ic_delete_empty)
}
