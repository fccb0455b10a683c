/*
 * Lists the interval phases, and each one pairs a string resource for its label with a colour
 * resource for its progress display.
 */
package exercise

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.elcomplex.tgcustom.R

enum class IntervalStep(@StringRes val labelRes: Int, @ColorRes val colorRes: Int) {
    DOWNCOUNT(R.string.txt_countdown, R.color.status_yellow),
    EXECUTE(R.string.txt_execute, R.color.corporate_color),
    RESTTIME(R.string.txt_resttime, R.color.dark_gray_tint_icon)
}
