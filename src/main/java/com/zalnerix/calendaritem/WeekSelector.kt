package com.zalnerix.calendaritem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Calendar

/**
 * The calendar screen's week selector (the view CalendarActivityBinding binds): a clicked
 * selector opens a date picker on [calendar]'s date (DispatchingClickListener kind 0).
 * Written from its callers (DispatchingClickListener, CalendarActivityBinding).
 */
class WeekSelector(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /** The date the selector shows. */
    @JvmField val calendar: Calendar = Calendar.getInstance()

    /** Class-init constant the dispatcher reads. */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
