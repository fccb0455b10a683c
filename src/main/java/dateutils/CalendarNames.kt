package dateutils

import android.content.Context
import java.text.DateFormatSymbols

/** The week's days as one letter each, Sunday first (the week selector's order), in the app's locale. */
fun Context.getLettersDays(): List<String> =
    DateFormatSymbols(resources.configuration.locales[0]).shortWeekdays
        .drop(1).map { it.take(1).uppercase(resources.configuration.locales[0]) }

/** The twelve month names, January first, in the app's locale. */
fun Context.getMonths(): List<String> =
    DateFormatSymbols(resources.configuration.locales[0]).months.take(12)
