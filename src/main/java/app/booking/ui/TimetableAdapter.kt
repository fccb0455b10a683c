/*
 * Drives a RecyclerView timetable whose position 0 is a header row with a favorites checkbox,
 * search box and week calendar, and whose other positions are Schedule rows with an expandable
 * detail area. Header state lives in the one HeaderAuxData in sections, which the favorites,
 * search and calendar handlers receive by reference and which each header bind reads back.
 * Expanded rows are tracked by schedule id in selectedIds, a list that every row's
 * ItemClickListener is given. shouldAnimate chooses between a fade-in and an instant show when an
 * expanded row binds. updateSchedule copies fresh booking state into a row already in the list and
 * refreshes that row.
 */
package app.booking.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BookingDetailBindingBase
import app.bindings.BookingViewBinding
import app.booking2.BookingActions
import dateutils.getLettersDays
import dateutils.getMonths
import app.ui.listeners.ClickAction
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.Schedule
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.WeakHashMap

/**
 * Entry 0 of listReservations is never read as data, but every later entry is cast to Schedule on
 * bind, so the list must hold a Schedule at each position from 1 on; getItemCount counts the
 * header entry too.
 */
class TimetableAdapter(
    val listReservations: ArrayList<Any>,
    private val listener: BookingActions,
    private val regionalSettings: RegionalConfigurationDataSettings?,
    selectedBookingId: Int?,
    private val date: String,
    private val permission: Permission?,
    private val bindingVariableId: Int,
    private val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds selectedBookingId when one is given, so that schedule binds expanded from the start;
     * this same list instance is handed to every ItemClickListener.
     */
    val selectedIds = ArrayList<Int>().apply {
        selectedBookingId?.let { add(selectedBookingId) }
    }

    /**
     * Read only when an expanded row binds: true fades the detail in and turns the arrow over 800
     * ms, false shows both at once; updateSchedule sets it back to false.
     */
    var shouldAnimate = false

    /**
     * Points at the holder of the schedule row bound most recently, which need not be the expanded
     * or the visible one.
     */
    var currentHolder: BookingViewHolder2? = null

    /**
     * Remembers the watcher attached to each search input, keyed weakly by that input view, so the
     * next bind can detach it first.
     */
    private val searchWatchers = WeakHashMap<View, SearchTextWatcher>()

    /**
     * Only index 0 is ever used; it starts with the adapter's date, which the header later parses
     * for the calendar.
     */
    private val sections = arrayListOf(
        HeaderAuxData(
            currentDate = date
        )
    )

    override fun getItemCount(): Int {
        return listReservations.size
    }

    /**
     * Matches onCreateViewHolder: type 0 is the header, type 1 is every schedule row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bindingVariableId = bindingVariableId
        // Both bindings get the same variable id. The header also passes it to its nested search
        // binding, while the row holder also receives the inflater, date and spanCount.
        if (viewType == 0) {
            val binding = BookingViewBinding.inflate(
                inflater,
                parent,
                false
            )
            binding.setBindingVariable(bindingVariableId)
            binding.includeSearch.setBindingVariable(bindingVariableId)
            return BookingViewHolder(listener, regionalSettings, binding)
        } else {
            val binding = BookingDetailBindingBase.inflate(
                inflater,
                parent,
                false
            )
            binding.setDetailState(bindingVariableId)
            return BookingViewHolder2(inflater, date, binding, bindingVariableId, spanCount)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            sections[0].apply {
                // textNotData is null whenever the list holds any Schedule. Otherwise it is the
                // favorites empty message when isCheckedFavorite is true, else the empty-day
                // message. For example, a list holding only the header entry with favorites
                // unchecked gets the empty-day text.
                this.textNotData = listReservations.filterIsInstance<Schedule>().takeIf { it.isNullOrEmpty() }
                    ?.let {
                        if (isCheckedFavorite) holder.itemView.context.getString(R.string.txt_not_shedules_favorites)
                        else holder.itemView.context.getString(R.string.txt_not_shedules_on_day)
                    }
            }
            (holder as BookingViewHolder).let { viewHolder ->
                val unit =
                    sections[0].textNotData?.let { notDateLabel ->
                        viewHolder.binding.apply {
                            textNotData.text = notDateLabel
                            textNotData.visibility = View.VISIBLE
                        }
                    }
                // The let chain yields the binding whenever a label exists, so unit is null only
                // when textNotData is null, and then the label is hidden.
                if (unit == null) viewHolder.binding.textNotData.visibility =
                    View.GONE

                viewHolder.binding.apply {
                    // The checked state is applied while the previous bind's listener, if any, is
                    // still attached; the new FavoriteToggleHandler replaces it only afterwards.
                    checkboxFavorites.isChecked = sections[0].isCheckedFavorite
                    val favoriteListener = FavoriteToggleHandler(viewHolder, sections)
                    checkboxFavorites.setOnCheckedChangeListener(favoriteListener)
                    includeSearch.apply {
                        // The previous watcher is replaced on every bind, and setText then runs the
                        // watcher with the stored text.
                        searchWatchers.remove(inputText)?.let { inputText.removeTextChangedListener(it) }
                        val searchWatcher = SearchTextWatcher(viewHolder, sections)
                        searchWatchers[inputText] = searchWatcher
                        inputText.addTextChangedListener(searchWatcher)
                        inputText.setText(sections[0].text)
                        buttonSearch.setOnClickListener(
                            ClickAction(27, viewHolder)
                        )
                    }
                    calendarWeekSelectorElbeMex.apply {
                        // differentiatesInitialDayMap is 2 when the regional first week day is 7
                        // and 1 otherwise, including when no regional configuration exists; it
                        // goes to setSelectedDate along with the parsed date.
                        viewHolder.binding.root.context?.let { context ->
                            val differentiatesInitialDayMap =
                                if (viewHolder.regionalConfiguration?.firstWeekDay == 7) 2 else 1
                            val listLettersDays = ArrayList<String>().apply {
                                addAll(context.getLettersDays())
                            }
                            val listMonthsName = ArrayList<String>().apply {
                                addAll(context.getMonths())
                            }
                            // SearchCallbacks receives the same sections list as the favorites and
                            // search handlers, so all three share one HeaderAuxData.
                            setCalendarWeekSelectorListener(
                                SearchCallbacks(
                                    viewHolder, sections
                                )
                            )
                            setArrayLetterDays(listLettersDays)
                            setArrayMonthsName(listMonthsName)
                            // currentDate has to be in yyyy-MM-dd form; SimpleDateFormat.parse
                            // throws ParseException when the start of the text doesn't match, and
                            // nothing here catches it.
                            val dateTime =
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    .parse(sections[0].currentDate)
                            if (dateTime != null) setSelectedDate(dateTime, differentiatesInitialDayMap)
                        }
                    }
                }
            }

        } else {
            (holder as BookingViewHolder2).let { viewHolder ->
                val classItem = listReservations[position] as Schedule
                // Full-width params whose height is the separator dimension truncated to whole
                // pixels; the same object goes to the click listener and, for expanded rows, to
                // bindSchedule.
                val params = (LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    viewHolder.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)
                        .toInt()
                ))
                currentHolder = viewHolder
                viewHolder.listBinding.apply {
                    // A recycled holder may still hold another schedule's detail views, so they
                    // are cleared before bindSchedule can fill the area again.
                    contentLayout.removeAllViews()
                    // Captures the position at bind time together with the shared selectedIds list
                    // and the adapter's listener.
                    val clickListener = ItemClickListener(
                        viewHolder,
                        this@TimetableAdapter.selectedIds,
                        classItem,
                        params,
                        this@TimetableAdapter.listener,
                        position
                    )
                    root.setOnClickListener(clickListener)
                    nameLabel.text = classItem.activity.name
                    hourText.text = classItem.timeStart
                    // colorScheduler is trimmed inside a string template, so null becomes the text
                    // null and ends up white. Six hex digits are accepted with or without #, e.g.
                    // 1A2B3C becomes #1A2B3C. Eight-digit ARGB values also fall back to white, as
                    // do invalid digits, which the try catches.
                    val colorActivity =
                        "${classItem.activity.colorScheduler?.trim()}".let {
                            try {
                                if (it.startsWith("#") && it.substringAfter("#").length == 6) {
                                    Color.parseColor(it)
                                } else if (!it.startsWith("#") && it.length == 6) {
                                    Color.parseColor("#${it}")
                                } else {
                                    Color.parseColor("#FFFFFF")
                                }
                            } catch (e: Exception) {
                                Color.parseColor("#FFFFFF")
                            }
                        }
                    colorLayout.setBackgroundColor(colorActivity)
                    val btLabel = actionLabel
                    val stateImage = statusIcon
                    // In every listed state a non-blank orderBookingWaitText replaces the label
                    // that state would otherwise choose, while the icon is set either way.
                    when (classItem.bookingState) {
                        0, 6, 8 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                classItem.bookingStateText
                            } else classItem.orderBookingWaitText
                        }

                        1 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                // Remaining places show only when a permission exists and does not
                                // hide capacity, e.g. capacityAssistant 20 with 15 booked places
                                // gives 5; otherwise the label is empty.
                                if (permission != null && !permission.isHideCapacityAndAvailability) {
                                    val remainingPlaces =
                                        classItem.capacityAssistant - classItem.bookingInfo.bookedPlaces
                                    btLabel.context.getString(R.string.txt_remaining_places, remainingPlaces)
                                } else ""
                            } else classItem.orderBookingWaitText
                        }

                        2, 7 -> {
                            stateImage.setImageResource(R.drawable.ic_status_cross)
                            // States 2 and 7 clear the cross icon's tint, whereas states 4 and 11
                            // tint the same icon red.
                            stateImage.imageTintList = null
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                btLabel.context.getString(R.string.txt_places_completed)
                            } else classItem.orderBookingWaitText
                        }

                        3 -> {
                            stateImage.setImageResource(R.drawable.ic_check_circle)
                            // The tint is applied to the drawable just loaded by setImageResource,
                            // so that call has to come first.
                            DrawableCompat.setTint(
                                stateImage.drawable,
                                ContextCompat.getColor(stateImage.context, R.color.status_green)
                            )
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                btLabel.context.getString(R.string.txt_reserved)
                            } else classItem.orderBookingWaitText
                        }

                        4 -> {
                            stateImage.setImageResource(R.drawable.ic_status_cross)
                            DrawableCompat.setTint(
                                stateImage.drawable,
                                ContextCompat.getColor(stateImage.context, R.color.status_red)
                            )
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                btLabel.context.getString(R.string.txt_canceled)
                            } else classItem.orderBookingWaitText
                        }

                        5 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                btLabel.context.getString(R.string.txt_can_book_soon_label)
                            } else classItem.orderBookingWaitText
                        }

                        11 -> {
                            stateImage.setImageResource(R.drawable.ic_status_cross)
                            DrawableCompat.setTint(
                                stateImage.drawable,
                                ContextCompat.getColor(stateImage.context, R.color.status_red)
                            )
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                classItem.bookingStateText
                            } else classItem.orderBookingWaitText
                        }

                        12 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                classItem.bookingStateText
                            } else classItem.orderBookingWaitText
                        }

                        13 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                btLabel.context.getString(R.string.txt_wait_to_access)
                            } else classItem.orderBookingWaitText
                        }

                        14 -> {
                            stateImage.setImageResource(R.drawable.ic_check_circle_yellow)
                            DrawableCompat.setTint(
                                stateImage.drawable,
                                ContextCompat.getColor(stateImage.context, R.color.status_yellow)
                            )
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                viewHolder.itemView.context.getString(R.string.txt_wait_queue)
                            } else classItem.orderBookingWaitText
                        }

                        15 -> {
                            stateImage.setImageResource(R.drawable.ic_check_circle_yellow)
                            DrawableCompat.setTint(
                                stateImage.drawable,
                                ContextCompat.getColor(stateImage.context, R.color.status_yellow)
                            )
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                if (classItem.bookingWaitType == 0) {
                                    classItem.orderBookingWaitText
                                } else {
                                    viewHolder.itemView.context.getString(R.string.txt_wait_queue_pending)
                                }

                            } else classItem.orderBookingWaitText
                        }

                        16 -> {
                            stateImage.setImageDrawable(null)
                            btLabel.text = if (classItem.orderBookingWaitText.isNullOrBlank()) {
                                viewHolder.itemView.context.getString(R.string.txt_workout)
                            } else classItem.orderBookingWaitText
                        }

                        else -> {
                            // Other states leave the action label and icon unchanged
                        }
                    }

                    // For expanded rows with shouldAnimate, the detail fades in and the arrow
                    // turns over 800 ms. Without it, the same rotation runs with zero duration and
                    // the detail simply becomes visible.
                    if (selectedIds.contains(classItem.id)) {
                        if (shouldAnimate) {
                            val fadeIn = AnimationUtils.loadAnimation(
                                contentLayout.context,
                                R.anim.anim_fade_in
                            )
                            fadeIn.duration = 800L
                            contentLayout.startAnimation(fadeIn)
                            contentLayout.visibility = View.VISIBLE
                            val rotateRight = AnimationUtils.loadAnimation(
                                arrowIcon.context,
                                R.anim.anim_rotate_right
                            )
                            rotateRight.duration = 800L
                            arrowIcon.startAnimation(rotateRight)
                        } else {
                            val rotateRight = AnimationUtils.loadAnimation(
                                arrowIcon.context,
                                R.anim.anim_rotate_right
                            )
                            rotateRight.duration = 0L
                            arrowIcon.startAnimation(rotateRight)
                            contentLayout.visibility = View.VISIBLE
                        }
                        // Runs after the detail area was emptied and made visible, with the same
                        // params and listener the click listener got.
                        viewHolder.bindSchedule(classItem, params, this@TimetableAdapter.listener)
                    } else {
                        // Collapsed rows get a zero-length left rotation and lose any detail
                        // views, so a recycled holder that was expanded does not show its old
                        // detail.
                        val rotateLeft = AnimationUtils.loadAnimation(
                            arrowIcon.context,
                            R.anim.anim_rotate_left
                        )
                        rotateLeft.duration = 0L
                        arrowIcon.startAnimation(rotateLeft)
                        contentLayout.visibility = View.GONE
                        contentLayout.removeAllViews()
                    }

                    // The three badges use INVISIBLE rather than GONE, so they keep their space in
                    // the row when hidden.
                    streamingIcon.apply {
                        if (classItem.bookingInfo.isStreaming) visibility = View.VISIBLE
                        else visibility = View.INVISIBLE
                    }
                    premiumIcon.apply {
                        if (classItem.bookingInfo.isPayment) visibility = View.VISIBLE
                        else visibility = View.INVISIBLE
                    }
                    favoriteIcon.apply {
                        if (classItem.favorite) visibility = View.VISIBLE
                        else visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The range check admits 0, whose entry is also cast to Schedule, so callers pass a schedule
     * row's position. Values outside 0 until itemCount, such as -1, trigger a full refresh
     * instead.
     */
    fun updateSchedule(schedule: Schedule, position: Int) {
        if (position >= 0 && position < itemCount) {
            // Makes the rebind of an expanded row show its detail at once rather than fading it in
            // again.
            shouldAnimate = false
            (listReservations[position] as Schedule).also {
                // Only the booking state, its text and bookingInfo are copied onto the existing
                // object; other fields such as orderBookingWaitText keep their old values.
                it.bookingState = schedule.bookingState
                it.bookingStateText = schedule.bookingStateText
                it.bookingInfo = schedule.bookingInfo
                // Place states are synced only when the new state is 1 and both lists exist. The
                // copy runs index by index over the current list, so the new list must be at least
                // as long as the current one.
                if (it.bookingState == 1) {
                    val placesCurrent = it.places
                    if (placesCurrent != null) {
                        val placesNew = schedule.places
                        if (placesNew != null) {
                            repeat(placesCurrent.size) { i ->
                                placesCurrent[i].state = placesNew[i].state
                            }
                        }
                    }
                }
            }
            // Rebinds only this row; the holder gets a fresh ItemClickListener carrying the same
            // position.
            notifyItemChanged(position)
        } else {
            notifyDataSetChanged()
        }
    }
}
