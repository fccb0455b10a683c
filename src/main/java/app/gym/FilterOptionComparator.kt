package app.gym

import android.content.Context
import java.text.Collator

/** Orders muscle group filters by their label in the app's language. */
class FilterOptionComparator(private val context: Context) : Comparator<FilterOption> {
    private val collator = Collator.getInstance(CalendarLocale.get(context))

    override fun compare(first: FilterOption, second: FilterOption): Int =
        collator.compare(context.getString(first.labelRes), context.getString(second.labelRes))
}
