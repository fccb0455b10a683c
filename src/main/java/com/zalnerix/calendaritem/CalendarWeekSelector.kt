/*
 * A seven-day strip view with a header showing month and year, arrows that move one week, and a
 * calendar icon that opens a date picker. Every entry point (setSelectedDate, the arrows,
 * onDateSet) works the same way: it computes the chosen day's index within the week, rewinds a
 * Calendar to the week's first day, then calls updateDays, which dates the seven items in order
 * and marks one of them. The selection lives only in which item's indicator is visible, and
 * getDaySelected reads it back from there. setArrayMonthsName must be called before the first
 * update that writes the label.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import com.proyecto.elcomplex.tgcustom.R
import content.ColorResolver
import databinding.CalendarWeekSelectorBinding
import listeners.CalendarWeekArrowsListener
import listeners.CalendarWeekSelectorListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class CalendarWeekSelector(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet), View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private val binding: CalendarWeekSelectorBinding
    private val itemDays: List<ItemDaySelector>
    private val dateLabel: TextView
    private var selectorListener: CalendarWeekSelectorListener? = null
    private lateinit var monthNames: ArrayList<String>
    /**
     * Calendar.SUNDAY, so weeks start on Sunday until setSelectedDate passes another first day.
     */
    private var firstDay = 1
    private var tintColor: Int

    /**
     * Set while the date picker is open and cleared when it is dismissed. onClick ignores every
     * click while it is set.
     */
    private val locked = AtomicBoolean(false)

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.CalendarWeekSelectorAttrs)
        // The attribute at index 1 is read as a colour resource id, with black as the default. The
        // raw id goes to setTintItemDays and the resolved colour becomes tintColor.
        val idColor =
            styledAttributes.getResourceId(
                1,
                android.R.color.black
            )
        tintColor = ColorResolver.getColor(context, idColor)

        // Inflated without a parent and attached later with addView.
        val calendarView = LayoutInflater.from(context)
            .inflate(R.layout.component_calendar_week_selector, null, false)

        binding = CalendarWeekSelectorBinding.bind(calendarView)

        itemDays = listOf(
            binding.itemDay1,
            binding.itemDay2,
            binding.itemDay3,
            binding.itemDay4,
            binding.itemDay5,
            binding.itemDay6,
            binding.itemDay7
        )

        setTintItemDays(idColor)

        val autohide = styledAttributes.getBoolean(0, false)

        binding.ivLeftArrow.setOnClickListener(this)
        binding.ivLeftArrow.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

        binding.ivRightArrow.setOnClickListener(this)
        binding.ivRightArrow.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

        dateLabel = binding.tvSelectedDateText
        dateLabel.setTextColor(tintColor)

        with(binding.ivCalendar) {
            setOnClickListener(View.OnClickListener {
                // getAndSet lets only the click that flips false to true open a dialog, so a fast
                // double tap shows only one picker.
                if (!locked.get() && !locked.getAndSet(true)) {
                    val calendarDate = getDaySelected()
                    // With no day selected, the picker opens on today.
                    val calendar = calendarDate ?: Calendar.getInstance()
                    val datePicker = DatePickerDialog(context, this@CalendarWeekSelector, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    datePicker.show()
                    // Runs on every dismiss, whether a date was set or the picker was cancelled,
                    // so the lock is always released.
                    datePicker.setOnDismissListener { locked.set(false) }
                }
            })
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }

        // Autohide hides the whole header
        if (autohide) {
            binding.lyHeaderSelector.visibility = View.GONE
        }

        itemDays.forEach { it.setOnClickListener(this) }
        addView(binding.root)
        styledAttributes.recycle()
    }

    /**
     * Takes a resolved colour (from refreshTint), while setTintItemDays takes the resource id
     * (from init).
     */
    private fun setCustomTintItemDays(tintCustomColor: Int) {
        itemDays.forEach { it.setSelectorColorCustom(tintCustomColor) }
    }

    private fun setTintItemDays(tintColor: Int) {
        itemDays.forEach { it.setSelectorColor(tintColor) }
    }

    /**
     * Calendar.MONTH is zero-based and indexes monthNames directly, so the list needs twelve
     * entries starting at January. A calendar in the third month gives "monthNames[2] | year".
     */
    fun formatMonthYear(calendar: Calendar): String {
        val month = monthNames.get(calendar.get(Calendar.MONTH))
        val year = calendar.get(Calendar.YEAR)
        return "$month | $year"
    }

    /**
     * Example with firstDay MONDAY and a Wednesday (DAY_OF_WEEK 4): the index is 4 - 2 = 2. The
     * loop steps back two days to Monday, and updateDays marks item 2. The listener is not called.
     * Any firstDay other than MONDAY uses the Sunday-based index DAY_OF_WEEK - 1.
     */
    fun setSelectedDate(newDate: Date, firstDayEnum: Int) {
        firstDay = firstDayEnum
        val currentDateCalendar = Calendar.getInstance()
        currentDateCalendar.time = newDate
        val originalPosition =
            if (firstDay == Calendar.MONDAY) {
                if (currentDateCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    6
                } else {
                    currentDateCalendar.get(Calendar.DAY_OF_WEEK) - 2
                }
            } else {
                currentDateCalendar.get(Calendar.DAY_OF_WEEK) - 1
            }

        val firstDayOfWeek = firstDay
        // For a firstDay between 1 and 7 this walks back at most six days.
        while (currentDateCalendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            currentDateCalendar.add(Calendar.DATE, -1)
        }
        updateDays(currentDateCalendar, originalPosition, withListener = false)
    }

    /**
     * setCustomColor only stores the colour. This method applies it to the arrows, label, icon and
     * day items.
     */
    fun refreshTint() {
        binding.ivLeftArrow.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        binding.ivRightArrow.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        binding.tvSelectedDateText.setTextColor(tintColor)
        binding.ivCalendar.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        setCustomTintItemDays(tintColor)
        requestLayout()
    }

    /**
     * Advances the caller's calendar by one day per item, so afterwards it sits seven days past
     * the week start. If position is null or outside 0..6, no item is marked: getDaySelected
     * returns null and the label and listener are skipped.
     */
    fun updateDays(calendar: Calendar, position: Int?, withListener: Boolean) {
        itemDays.forEachIndexed { index, itemDaySelector ->
            itemDaySelector.assignDate(calendar)
            itemDaySelector.selectItem(index == position)
            calendar.add(Calendar.DATE, 1)
        }

        val startUserWeekIndex = getDaySelected()
        startUserWeekIndex?.run {
            dateLabel.text = formatMonthYear(startUserWeekIndex)

            // Recomputes the index from the selected date's weekday, which gives the same item
            // back. selectDay re-marks it and sends its string to the listener.
            if (withListener) {
                val pos =
                    if (firstDay == Calendar.MONDAY) {
                        if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                            6
                        } else {
                            get(Calendar.DAY_OF_WEEK) - 2
                        }
                    } else {
                        get(Calendar.DAY_OF_WEEK) - 1
                    }
                selectDay(pos)
            }
        }
    }

    /**
     * An index outside 0..6 clears every item. The label then stays as it was and no message is
     * sent.
     */
    fun selectDay(dayOfWeekIndex: Int) {
        itemDays.forEachIndexed { index, itemDaySelector ->
            itemDaySelector.selectItem(index == dayOfWeekIndex)
        }
        val formatDaySelected = getDaySelectedString()
        val daySelected = getDaySelected()
        daySelected?.let {
            binding.tvSelectedDateText.text = formatMonthYear(it)
        }
        if (formatDaySelected != null) {
            selectorListener?.onMessage(formatDaySelected)
        }
    }

    fun getCalendarWeekSelectorBinding(): CalendarWeekSelectorBinding {
        return binding
    }

    /**
     * Returns the date of the first item whose indicator is visible, or null if none is.
     */
    fun getDaySelected(): Calendar? {
        return itemDays.find { it.selectedIndicator.visibility == View.VISIBLE }?.getDateAssigned()
    }

    fun getDaySelectedString(): String? {
        return itemDays.find { it.selectedIndicator.visibility == View.VISIBLE }?.getDateAssignedString()
    }

    /**
     * Both arrows start from the selected day. With nothing selected, an arrow click does nothing.
     */
    override fun onClick(v: View) {
        if (locked.get()) return
        when (v.id) {
            R.id.iv_left_arrow -> {
                val currentDate = getDaySelected()
                currentDate?.run {
                    // Shifting by seven days keeps the weekday, so newPos is the same index as
                    // before and the same weekday stays selected in the earlier week.
                    add(Calendar.DAY_OF_WEEK, -7)
                    val newPos =
                        if (firstDay == Calendar.MONDAY) {
                            if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                6
                            } else {
                                get(Calendar.DAY_OF_WEEK) - 2
                            }
                        } else {
                            get(Calendar.DAY_OF_WEEK) - 1
                        }
                    val firstDayOfWeek = firstDay
                    while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                        add(Calendar.DATE, -1)
                    }
                    // The rewound calendar becomes the first day of the displayed week.
                    updateDays(currentDate, newPos, withListener = true)

                    val listener = selectorListener
                    // Only listeners that also implement CalendarWeekArrowsListener are told about
                    // the move. This happens after updateDays has already sent onMessage for the
                    // new week.
                    if (listener is CalendarWeekArrowsListener) {
                        listener.onPreviousWeek()
                    }
                }
            }
            R.id.iv_right_arrow -> {
                val currentDate = getDaySelected()
                currentDate?.run {
                    add(Calendar.DAY_OF_WEEK, 7)
                    val newPos =
                        if (firstDay == Calendar.MONDAY) {
                            if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                6
                            } else {
                                get(Calendar.DAY_OF_WEEK) - 2
                            }
                        } else {
                            get(Calendar.DAY_OF_WEEK) - 1
                        }
                    val firstDayOfWeek = firstDay
                    while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                        add(Calendar.DATE, -1)
                    }
                    updateDays(currentDate, newPos, withListener = true)

                    val listener = selectorListener
                    if (listener is CalendarWeekArrowsListener) {
                        listener.onNextWeek()
                    }
                }
            }
            else -> {
                // Any click that is not on an arrow is cast to ItemDaySelector. The item's date
                // and firstDay go to getPositionBy, and selectDay marks the returned index.
                with(v as ItemDaySelector) {
                    selectDay(getPositionBy(v.getDateAssigned(), firstDay))
                }
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based, like Calendar.set. The hour and minute stay those of the current
        // time.
        val selectedDate = Calendar.getInstance().also { it.set(year, month, dayOfMonth) }
        val originalPosition =
            if (firstDay == Calendar.MONDAY) {
                if (selectedDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    6
                } else {
                    selectedDate.get(Calendar.DAY_OF_WEEK) - 2
                }
            } else {
                selectedDate.get(Calendar.DAY_OF_WEEK) - 1
            }
        val firstDayOfWeek = firstDay
        while (selectedDate.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            selectedDate.add(Calendar.DATE, -1)
        }
        // Same index and rewind as setSelectedDate, but the listener is notified because the user
        // picked the date.
        updateDays(selectedDate, originalPosition, withListener = true)
    }

    /**
     * Every item receives the same list of letters.
     */
    fun setArrayLetterDays(letterDays: ArrayList<String>) {
        itemDays.forEach { it.setListLetters(letterDays) }
    }

    fun setArrayMonthsName(months: ArrayList<String>) {
        // Fills the lateinit list. Any label update before this call throws.
        this.monthNames = months
    }

    fun setCalendarWeekSelectorListener(listener: CalendarWeekSelectorListener) {
        this.selectorListener = listener
    }

    fun setCustomColor(tint: Int) {
        // Takes effect only when refreshTint is called.
        this.tintColor = tint
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
