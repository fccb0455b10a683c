/*
 * Fills one booking row of a RecyclerView with a schedule's details. bindSchedule appends to
 * listBinding.contentLayout a column of info rows, then an action row whose button, seat grid and
 * place map depend on the schedule's bookingState, then a favourites switch, with a separator view
 * before each row. Clicks go back through BookingActions, either directly or through
 * click-listener objects that receive the schedule and the row position. Seat choice comes from a
 * GridViewDynamic filled by PlaceListAdapter when the schedule has a places list, or from a
 * Compose place map when it has a bookingPlaceMap. The constructor colours theme the button and
 * the seat adapters, and the date string decides whether a streaming session is today.
 */
package app.booking.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import app.bindings.BookingDetailBindingBase
import app.bindings.ItemBookingDetailButtonBinding
import app.bindings.ItemBookingDetailFavoritesBinding
import app.booking2.BookingActions
import app.ui.binding2.ItemBookingInfoBinding
import utils.recordException
import booking.map.BookingPlaceMapGrid
import customapp.CustomAppRepository
import org.koin.androidx.compose.get
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The row's views come from listBinding, whose root becomes the holder's itemView. date must be in
 * yyyy-MM-dd form, since states 3 and 13 parse it with that pattern. backgroundColor and textColor
 * are packed colour ints, passed to ColorStateList.valueOf and to PlaceListAdapter.
 */
class BookingViewHolder2(
    private val inflater: LayoutInflater, private val date: String,
    val listBinding: BookingDetailBindingBase, private val backgroundColor: Int, private val textColor: Int
) : RecyclerView.ViewHolder(listBinding.root) {
    companion object {
        /**
         * Marks a schedule with no booking action: bindSchedule hides the button and seat grid for
         * it, and the description title click reports this value to updateBookingState.
         */
        const val STATE_NONE = 0
    }

    /**
     * Composes the place-map grid in the repository's primary and button-text colours; when no
     * repository is given, it is resolved from Koin with get() while composing. showPlaces is
     * passed as isOwnPlaceSelectable: state 1 passes true, where a pick enables booking, and the
     * read-only states pass false. onSelect receives the clicked place, which state 1 casts to
     * String.
     */
    @Composable
    fun PlaceMapContent(map: BookingPlaceMap, showPlaces: Boolean, repository: CustomAppRepository = get(), onSelect: (Any?) -> Unit) {
        BookingPlaceMapGrid(
            placeColor = repository.getPrimaryColorLong(),
            textColor = repository.getButtonTextColorLong(),
            onClickPlaces = onSelect,
            isOwnPlaceSelectable = showPlaces,
            bookingPlacesMap = map
        )
    }

    /**
     * Sizes the seat grid from the size_place_selector dimension d. Each column is d wide, and the
     * grid width is d times 2 per column below 3 columns and d times 1.75 per column otherwise.
     * With d = 40 px, 2 columns give 160 px and 4 columns give 280 px.
     */
    private fun setupGridColumns(gridView: GridViewDynamic, columns: Int) {
        with(gridView) {
            numColumns = columns
            layoutParams.width = ((context.resources.getDimension(R.dimen.size_place_selector) * if (columns < 3) 2f else 1.75f) * columns).toInt()
            columnWidth = context.resources.getDimension(R.dimen.size_place_selector).toInt()
        }
    }

    /**
     * Appends rows to listBinding.contentLayout in a fixed order: info rows, then the action row
     * when it applies, then the favourites row. params lays out every separator, while the rows
     * themselves are added with default parameters.
     */
    fun bindSchedule(schedule: Schedule, params: LinearLayout.LayoutParams, actions: BookingActions) {
        // The base info list holds the place, the duration and the level. The place is the room
        // name, or the streaming label for streaming sessions. The duration is minutes plus "min",
        // so 45 gives "45min". The level is the difficulty name, or an empty string when
        // scaleDifficulty is null.
        val middleInfoHorario = arrayListOf(
            BookingInfo2(
                if (!schedule.bookingInfo.isStreaming) schedule.room.room else
                    itemView.context.getString(R.string.txt_streaming_online), BookingInfoType.BOOKING_INFO_PLACE
            ),
            BookingInfo2(schedule.duration.toString() + "min", BookingInfoType.BOOKING_INFO_DURATION),
            BookingInfo2(schedule.scaleDifficulty?.name ?: "", BookingInfoType.BOOKING_INFO_LEVEL)
        )
        // Credits appear only for a paid session costing at least one credit; a paid session with
        // 0 credits gets no premium row.
        if (schedule.bookingInfo.isPayment && schedule.bookingInfo.amountCredits > 0) {
            val premiumText = itemView.context.getString(R.string.txt_num_credits, schedule.bookingInfo.amountCredits.toString())
            middleInfoHorario.add(BookingInfo2(premiumText, BookingInfoType.BOOKING_INFO_PREMIUM))
        }
        // Missing name parts become empty strings, so a staff member with neither name formats to
        // a single space; trim makes that blank and the technical row is skipped. When it is
        // present, it goes to index 0, ahead of the place row.
        val names = String.format("%s %s", schedule.staff?.name ?: "", schedule.staff?.lastName ?: "")
        if (names.trim().isNotEmpty())
            middleInfoHorario.add(0, BookingInfo2(names, BookingInfoType.BOOKING_INFO_TECHNICAL))

        for (infoHorario in middleInfoHorario) {
            // Each info row is preceded by its own separator, so n entries add 2n views.
            listBinding.contentLayout.addView(inflater.inflate(R.layout.item_separator, null, false), params)
            val view = ItemBookingInfoBinding.inflate(inflater)
            if (infoHorario != null) {
                // The row's title and icon come from the entry's BookingInfoType resources; only
                // the value text comes from the entry itself.
                view.infoTitle.text = view.root.context.getString(infoHorario.type.resourceString)
                view.infoValue.text = infoHorario.info
                view.infoIcon.setImageResource(infoHorario.type.resourceImage)
            }
            listBinding.contentLayout.addView(view.root)
        }

        // The action row is inflated with no parent and attached further down, only after its
        // visibility and listeners are set and only when it has something to show.
        val view = ItemBookingDetailButtonBinding.inflate(inflater, null, false)
        with(view) {
            numColums = backgroundColor
            gridColums = textColor
            // Clicking the title reports STATE_NONE for this schedule to updateBookingState;
            // without a description, the title is GONE.
            val hasDescription = !schedule.activity.description.isNullOrEmpty()
            if (hasDescription) {
                titleText.setOnClickListener(View.OnClickListener { _ -> actions.updateBookingState(schedule, STATE_NONE, null) })
                titleText.setVisibility(View.VISIBLE)
            } else titleText.setVisibility(View.GONE)
            val container: View = root
            if (schedule.bookingState != STATE_NONE) {
                actionButton.visibility = View.VISIBLE
                // Captured once at bind time, so every listener created below keeps the position
                // the row had when it was bound, even if the list later moves it.
                val selectedGroup = layoutPosition
                // Any state not matched below leaves the button visible, with whatever text and
                // enabled state the inflated layout gives it.
                when (schedule.bookingState) {
                    // State 1: numbered seating needs a seat or place choice before booking, while
                    // unnumbered seating books straight from the button.
                    1 -> {
                        if (schedule.bookingInfo.isNumberedSeat) {
                            if (schedule.places != null) {
                                setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                                // The selectable adapter enables the button on a pick and replaces
                                // its listener, passing position + 1, so the first grid cell is
                                // sent as 1. A later pick overwrites the earlier listener.
                                gridViewDynamic.adapter = schedule.places?.let { list ->
                                    PlaceListAdapter(list, { position ->
                                        actionButton.isEnabled = true
                                        actionButton.setOnClickListener(BookingIdClickListener(actions, schedule, selectedGroup, position + 1))
                                    }, true, backgroundColor, textColor)
                                }
                            } else if (schedule.bookingPlaceMap != null) {
                                // Map path: both compose hosts are cleared before setContent.
                                // placeMapCompose2 shows BookingComposables.bookingContent only in
                                // this state; the read-only states below hide it.
                                footerText.visibility = View.GONE
                                errorMessageContent.visibility = View.GONE
                                placeMapCompose2.removeAllViews()
                                placeMapCompose2.setContent(BookingComposables.bookingContent)
                                placeMapCompose2.visibility = View.VISIBLE
                                placeMapCompose1.removeAllViews()
                                placeMapCompose1.visibility = View.VISIBLE
                                schedule.bookingPlaceMap?.let { map ->
                                    placeMapCompose1.setContent {
                                        // A map pick enables the button and binds
                                        // PlaceSelectClickListener to the picked id. The id is
                                        // cast to String, so the map must report places as
                                        // strings.
                                        PlaceMapContent(map, true) { placeId ->
                                            actionButton.isEnabled = true
                                            actionButton.setOnClickListener(PlaceSelectClickListener(actions, schedule, selectedGroup, placeId as String))
                                        }
                                    }
                                }
                            }
                            // The button is disabled here and enabled only by a pick above,
                            // because those callbacks run later on user input. When neither places
                            // nor a map exists, the grid is left as inflated and the button stays
                            // disabled.
                            actionButton.text = actionButton.context.getString(R.string.txt_btn_select_reserve_place)
                            actionButton.isEnabled = false
                            // A non-reservable numbered session hides both grid and button,
                            // overriding the VISIBLE set earlier.
                            if (!schedule.bookingInfo.isReservable) {
                                gridContent.visibility = View.GONE
                                actionButton.visibility = View.GONE
                            }
                        } else {
                            // Unnumbered seating shows no grid and a themed button, enabled only
                            // when the session is reservable. A non-reservable session also hides
                            // the button, though the listener is set either way.
                            gridContent.visibility = View.GONE
                            actionButton.text = schedule.bookingStateText
                            actionButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                            actionButton.setTextColor(ColorStateList.valueOf(textColor))
                            actionButton.isEnabled = schedule.bookingInfo.isReservable
                            if (!schedule.bookingInfo.isReservable)
                                actionButton.visibility = View.GONE
                            actionButton.setOnClickListener(PlainBookingClickListener(actions, schedule, selectedGroup))
                        }
                    }

                    // States 2 and 7 show the status text on a disabled button. Numbered sessions
                    // show a map with isOwnPlaceSelectable false or the non-selecting adapter.
                    // Unlike the other states, the map is checked before the places list here.
                    2, 7 -> {
                        actionButton.text = schedule.bookingStateText
                        actionButton.isEnabled = false
                        if (schedule.bookingInfo.isNumberedSeat) {
                            if (schedule.bookingPlaceMap != null) {
                                footerText.visibility = View.GONE
                                errorMessageContent.visibility = View.GONE
                                placeMapCompose2.removeAllViews()
                                placeMapCompose2.visibility = View.GONE
                                placeMapCompose1.removeAllViews()
                                placeMapCompose1.visibility = View.VISIBLE
                                schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                            } else {
                                setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                                gridViewDynamic.adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                            }
                        } else
                            gridContent.visibility = View.GONE
                    }

                    // State 3 shows seats read-only with the grid itself disabled. It tints the
                    // button in the cancel colour and sends clicks to updateSchedule with the
                    // bind-time position.
                    3 -> {
                        if (schedule.places != null) {
                            setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                            gridViewDynamic.apply {
                                adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                                isEnabled = false
                            }
                        } else if (schedule.bookingPlaceMap != null) {
                            footerText.visibility = View.GONE
                            errorMessageContent.visibility = View.GONE
                            placeMapCompose2.removeAllViews()
                            placeMapCompose2.visibility = View.GONE
                            placeMapCompose1.removeAllViews()
                            placeMapCompose1.visibility = View.VISIBLE
                            schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                        } else gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.background_booking_button_cancel))
                        if (schedule.bookingInfo.isStreaming) {
                            // Formatting now as yyyy-MM-dd and parsing it back drops the time of
                            // day, so the comparison with date is a whole-day match. The broadcast
                            // hour line appears only for a streaming session dated today.
                            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time))
                            val newDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                            if (newDate.time == currentDate.time) {
                                textStatusEnable.text = container.context.getString(R.string.txt_hour_broadcast, schedule.timeStart)
                                textStatusEnable.visibility = View.VISIBLE
                            }
                        }
                        actionButton.setOnClickListener { actions.updateSchedule(schedule, selectedGroup) }
                    }

                    // States 4, 5, 8 and 11 share one look: no seats, and a grey disabled button
                    // showing the status text.
                    4, 5, 8, 11 -> {
                        gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.isEnabled = false
                        actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.lightGrayButton))
                    }

                    // State 6 shows read-only seats like state 3, but with a grey disabled button
                    // and no listener.
                    6 -> {
                        if (schedule.places != null) {
                            setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                            gridViewDynamic.apply {
                                adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                                isEnabled = false
                            }
                        } else if (schedule.bookingPlaceMap != null) {
                            footerText.visibility = View.GONE
                            errorMessageContent.visibility = View.GONE
                            placeMapCompose2.removeAllViews()
                            placeMapCompose2.visibility = View.GONE
                            placeMapCompose1.removeAllViews()
                            placeMapCompose1.visibility = View.VISIBLE
                            schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                        } else gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.lightGrayButton))
                        actionButton.isEnabled = false
                    }

                    // State 12 shows no seats; the themed button sends the schedule's own current
                    // state back to updateBookingState.
                    12 -> {
                        gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                        actionButton.setTextColor(ColorStateList.valueOf(textColor))
                        actionButton.setOnClickListener { actions.updateBookingState(schedule, schedule.bookingState, null) }
                    }

                    // State 13 shows no seats and a grey disabled button; today's streaming
                    // sessions also show the broadcast hour, using the same whole-day check as
                    // state 3.
                    13 -> {
                        gridContent.visibility = View.GONE
                        if (schedule.bookingInfo.isStreaming) {
                            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time))
                            val newDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                            if (newDate.time == currentDate.time) {
                                textStatusEnable.text = container.context.getString(R.string.txt_hour_broadcast, schedule.timeStart)
                                textStatusEnable.visibility = View.VISIBLE
                            }
                        }
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.lightGrayButton))
                        actionButton.isEnabled = false
                    }

                    // States 14, 15 and 16 show read-only seats and keep a clickable button: 14
                    // joins the waiting list (ActionClickListener 8), 15 leaves it
                    // (MultiActionClickListener 8) in the cancel colour, 16 reports its state.
                    14 -> {
                        if (schedule.places != null) {
                            setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                            gridViewDynamic.apply {
                                adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                                isEnabled = false
                            }
                        } else if (schedule.bookingPlaceMap != null) {
                            footerText.visibility = View.GONE
                            errorMessageContent.visibility = View.GONE
                            placeMapCompose2.removeAllViews()
                            placeMapCompose2.visibility = View.GONE
                            placeMapCompose1.removeAllViews()
                            placeMapCompose1.visibility = View.VISIBLE
                            schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                        } else gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                        actionButton.setTextColor(ColorStateList.valueOf(textColor))
                        // The listener object gets code 8 and the schedule but, unlike the
                        // seat-booking listeners, no row position.
                        actionButton.setOnClickListener(app.dialogs.ActionClickListener(8, actions, schedule))
                    }

                    15 -> {
                        if (schedule.places != null) {
                            setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                            gridViewDynamic.apply {
                                adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                                isEnabled = false
                            }
                        } else if (schedule.bookingPlaceMap != null) {
                            footerText.visibility = View.GONE
                            errorMessageContent.visibility = View.GONE
                            placeMapCompose2.removeAllViews()
                            placeMapCompose2.visibility = View.GONE
                            placeMapCompose1.removeAllViews()
                            placeMapCompose1.visibility = View.VISIBLE
                            schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                        } else gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.background_booking_button_cancel))
                        // Same code 8 as state 14, but handled by MultiActionClickListener.
                        actionButton.setOnClickListener(app.dialogs.MultiActionClickListener(8, actions, schedule))
                    }

                    16 -> {
                        if (schedule.places != null) {
                            setupGridColumns(gridViewDynamic, schedule.bookingInfo.seatByRow)
                            gridViewDynamic.apply {
                                adapter = schedule.places?.let { list -> PlaceListAdapter(list, backgroundColor, textColor) }
                                isEnabled = false
                            }
                        } else if (schedule.bookingPlaceMap != null) {
                            footerText.visibility = View.GONE
                            errorMessageContent.visibility = View.GONE
                            placeMapCompose2.removeAllViews()
                            placeMapCompose2.visibility = View.GONE
                            placeMapCompose1.removeAllViews()
                            placeMapCompose1.visibility = View.VISIBLE
                            schedule.bookingPlaceMap?.let { map -> placeMapCompose1.setContent { PlaceMapContent(map, false) {} } }
                        } else gridContent.visibility = View.GONE
                        actionButton.text = schedule.bookingStateText
                        actionButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                        actionButton.setTextColor(ColorStateList.valueOf(textColor))
                        // As in state 12, the click reports the schedule's current state to
                        // updateBookingState.
                        actionButton.setOnClickListener { actions.updateBookingState(schedule, schedule.bookingState, null) }
                    }
                }
            } else {
                // State 0 hides both the seat grid and the button.
                gridContent.visibility = View.GONE
                actionButton.visibility = View.GONE
            }

            // The action row is attached only when it has a description title or a button to show;
            // otherwise the inflated row is discarded.
            if (!schedule.activity.description.isNullOrEmpty() || schedule.bookingState != STATE_NONE) {
                listBinding.contentLayout.addView(inflater.inflate(R.layout.item_separator, null, false), params)
                try {
                    listBinding.contentLayout.addView(root)
                } catch (e: Exception) {
                    val detailsJson = Gson().toJson(schedule)
                    recordException(e, mapOf(Pair("DETAILS", detailsJson)))
                }
            }
        }

        // The favourites row is appended last for every schedule, whatever its state.
        val favoriteItem = ItemBookingDetailFavoritesBinding.inflate(inflater, null, false)
        with(favoriteItem) {
            numColums = backgroundColor
            val isFavorite = schedule.favorite
            // The initial value is set before any listener is attached, so it does not reach
            // updateCounter.
            favoriteSwitch.isChecked = isFavorite
            // Here layoutPosition is read when the switch is toggled, not at bind time. The new
            // value from isSwitchedOn goes to updateCounter together with the activity id.
            favoriteSwitch.setOnCheckedChangeListener { _ ->
                val selectedGroup = layoutPosition
                actions.updateCounter(schedule.activity.id, selectedGroup, favoriteSwitch.isSwitchedOn())
            }
            listBinding.contentLayout.addView(inflater.inflate(R.layout.item_separator, null, false), params)
            listBinding.contentLayout.addView(root)
        }
    }
}
