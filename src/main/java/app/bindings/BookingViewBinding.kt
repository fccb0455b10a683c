package app.bindings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.calendaritem.CalendarWeekSelector

/**
 * The timetable's header row (TimetableAdapter's view type 0, layout item_header_timetable): the week
 * selector, the favourites-only box, the search field and the no-classes text; [setBindingVariable]
 * paints them in the centre's colour. Written by hand from TimetableAdapter's and BookingViewHolder's
 * reads.
 */
class BookingViewBinding private constructor(val root: View) {
    val calendarWeekSelectorElbeMex: CalendarWeekSelector = root.findViewById<CalendarWeekSelector>(R.id.calendar_week_selector_elbe_mex)!!
    val checkboxFavorites: FavoriteCheckBox = root.findViewById<FavoriteCheckBox>(R.id.checkbox_favorites)!!
    val textNotData: TextView = root.findViewById<TextView>(R.id.text_not_data)!!
    val includeSearch = SearchBinding(root.findViewById<View>(R.id.include_search)!!)

    /** The centre's colour the header is painted in. */
    var bindingVariable: Int = 0
        private set

    fun setBindingVariable(color: Int) {
        bindingVariable = color
        if (color != 0) {
            calendarWeekSelectorElbeMex.setCustomColor(color)
            checkboxFavorites.buttonTintList = ColorStateList.valueOf(color)
        }
    }

    /** The search field of the header (layout include_search_timetable). */
    class SearchBinding(val root: View) {
        val inputText: EditText = root.findViewById<EditText>(R.id.input_text)!!
        val buttonSearch: View = root.findViewById<View>(R.id.button_search)!!

        fun setBindingVariable(color: Int) {
            if (color != 0) buttonSearch.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /** The favourites-only box; its listener takes the new state only. */
    class FavoriteCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatCheckBox(context, attrs) {
        fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
            setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BookingViewBinding =
            BookingViewBinding(inflater.inflate(R.layout.item_header_timetable, parent, attachToParent))
    }
}
