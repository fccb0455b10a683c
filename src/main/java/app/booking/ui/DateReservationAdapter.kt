/*
 * Renders reservations grouped by date, one list row per date and one schedule card per booking
 * inside it. Each bind clears the row and rebuilds every card from scratch. A card has a header
 * and a content section. The header shows the colour strip, name, start time and icons. The
 * content holds info rows, an action block chosen by the schedule's bookingState, and a favourites
 * switch. The adapter-level selectedIds and animateExpand decide which cards open and how. Each
 * card's click, action and switch handlers forward to the shared BookingListener with the adapter
 * position.
 */
package app.booking.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemBookingInfoBinding
import app.bindings.BookingDetailBindingBase
import app.bindings.ItemBookingDetailButtonBinding
import app.bindings.ItemBookingDetailFavoritesBinding
import app.bindings.ItemDateReservationBinding
import app.booking2.BookingListener
import app.diet2.ClickActionListener
import app.dialogs.MultiActionClickListener
import app.ui.listeners2.ActionClickListener
import app.ui.listeners2.ClickDispatcher
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * Each Pair in listReservations is one row: a date string and the schedules shown under it.
 * backgroundColor and textColor reach the holder as spanCount and maxColumns, and the action
 * buttons of states 12 and 16 use them as tint and text colour.
 */
class DateReservationAdapter(
    val listReservations: ArrayList<Pair<String, ArrayList<Schedule>>>,
    val listener: BookingListener,
    val backgroundColor: Int,
    val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced on every bind, so it points at the most recently bound holder, not at any fixed
     * position.
     */
    var holder: PlaceMapViewHolder? = null

    /**
     * Counts date groups, not schedules; a group with three schedules adds one row.
     */
    override fun getItemCount(): Int = listReservations.size

    /**
     * Ids of schedules whose content section is open on bind. The same list instance is passed to
     * every ReservationItemClickListener, so it is shared by reference with them.
     */
    val selectedIds = ArrayList<Int>()
    /**
     * Chooses between the 800 ms fade and rotation and the zero-duration open for selected cards;
     * it starts false.
     */
    var animateExpand = false

    /**
     * Inflates the date row without attaching it. RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dateReservationBinding = ItemDateReservationBinding.inflate(
            inflater,
            parent, false
        ).apply {
            // The row binding's spanCount variable receives backgroundColor, the same value the
            // holder keeps as spanCount.
            spanCount = backgroundColor
        }

        // The inflater is kept in the holder so the bind pass reuses it for separators, info rows
        // and action blocks.
        return PlaceMapViewHolder(
            inflater = inflater,
            binding = dateReservationBinding,
            spanCount = backgroundColor,
            maxColumns = textColor
        )
    }

    /**
     * Builds the whole row on each call, because no card views are kept between binds.
     */
    override fun onBindViewHolder(dataHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PlaceMapViewHolder, so this cast matches every holder it
        // produced.
        val schedulesHolder = dataHolder as PlaceMapViewHolder
        holder = schedulesHolder

        val (date, schedules) = listReservations[position]
        val context = schedulesHolder.binding.root.context
        val dateBinding = schedulesHolder.binding
        val inflater = schedulesHolder.inflater
        // DateUtils.format turns the stored date string into the label text using the row's
        // context.
        dateBinding.dateLabel.text = DateUtils.format(context, date)
        // A recycled holder still carries the previous position's cards; without this they would
        // pile up under the new date.
        dateBinding.itemsLayout.removeAllViews()

        // One params object for every separator, full width and as tall as the separator
        // dimension. getDimension returns pixels as a float, and toInt truncates, so 1.5 px
        // becomes 1.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dataHolder.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)
                .toInt()
        )

        // One card per schedule, appended in list order.
        schedules.forEach { schedule ->
            // region BINDING ITEM
            val bindingBookingView = BookingDetailBindingBase.inflate(
                LayoutInflater.from(dateBinding.itemsLayout.context), dateBinding.itemsLayout, false
            )
            // Plain alias; schedule1 and schedule are the same object.
            val schedule1 = schedule

            // Writes the same holder value on every iteration, so the row variable ends up equal
            // to spanCount whatever the list length.
            dateBinding.spanCount = schedulesHolder.spanCount

            // INVISIBLE rather than GONE keeps the icon's space, so cards with and without
            // streaming line up.
            if (schedule1.bookingInfo.isStreaming)
                bindingBookingView.streamingIcon.visibility = View.VISIBLE
            else
                bindingBookingView.streamingIcon.visibility = View.INVISIBLE

            if (schedule1.bookingInfo.isPayment)
                bindingBookingView.premiumIcon.visibility = View.VISIBLE
            else
                bindingBookingView.premiumIcon.visibility = View.INVISIBLE

            val arrowIcon = bindingBookingView.arrowIcon
            val contentLayout = bindingBookingView.contentLayout

            // region SHOW INFO BOOKING LIST
            if (selectedIds.contains(schedule1.id)) {
                // Animated open: the content fades in while the arrow rotates, both lasting 800 ms
                // regardless of the resource durations.
                if (animateExpand) {
                    val fadeIn = AnimationUtils.loadAnimation(contentLayout.context, R.anim.anim_fade_in)
                    fadeIn.duration = 800L
                    contentLayout.startAnimation(fadeIn)
                    contentLayout.visibility = View.VISIBLE
                    val rotate = AnimationUtils.loadAnimation(arrowIcon.context, R.anim.anim_rotate_right)
                    rotate.duration = 800L
                    arrowIcon.startAnimation(rotate)
                } else {
                    // Zero duration applies the rotation with no visible motion. The content is
                    // shown directly before any info rows exist.
                    val rotate = AnimationUtils.loadAnimation(arrowIcon.context, R.anim.anim_rotate_right)
                    rotate.duration = 0L
                    arrowIcon.startAnimation(rotate)
                    contentLayout.visibility = View.VISIBLE
                }
            }

            // The listener gets the card binding, the shared selectedIds, the holder and the row
            // position, which is what it needs to act on this card.
            val itemOnClick = ReservationItemClickListener(
                bindingBookingView,
                selectedIds,
                schedule1,
                schedulesHolder,
                listener,
                position
            )

            // The whole card root is the tap target, not just the arrow.
            bindingBookingView.root.setOnClickListener(itemOnClick)

            bindingBookingView.nameLabel.text = schedule1.activity.name
            bindingBookingView.hourText.text = schedule1.timeStart

            val colorString = schedule1.activity.colorScheduler
            // Accepts "#RRGGBB" or bare "RRGGBB"; everything else falls back to white. For
            // example, "1A2B3C" becomes "#1A2B3C". Null, "#ABC" and the eight-digit "#AARRGGBB"
            // all reach a white branch. "#GGGGGG" passes the length check, but toColorInt throws
            // IllegalArgumentException, and the catch turns it into white.
            val colorPisition = try {
                if (colorString != null) {
                    when {
                        colorString.startsWith("#") && colorString.substringAfter("#")
                            .length == 6 -> {
                            // Es un color de tipo #RRGGBB
                            colorString.toColorInt()
                        }

                        !colorString.startsWith("#") && colorString.length == 6 -> {
                            // Es un color de tipo RRGGBB sin el "#"
                            "#$colorString".toColorInt()
                        }

                        else -> "#FFFFFF".toColorInt()
                    }
                } else {
                    "#FFFFFF".toColorInt()
                }
            } catch (e: Exception) {
                "#FFFFFF".toColorInt()
            }
            // Fills the card's colour strip with the parsed value.
            bindingBookingView.colorLayout.setBackgroundColor(colorPisition)

            //endregion

            // region BLOCK ACTION
            val actionLabel = bindingBookingView.actionLabel
            // The status icon is set per booking state below; several states clear it or leave it
            // untouched.
            val statusIcon = bindingBookingView.statusIcon

            // Builds the info rows in a fixed order: place, duration, level. The premium row may
            // be appended, and the staff row may be put at the front. The fullest result is
            // technical, place, duration, level, premium.
            val actionList = mutableListOf<BookingInfo2>().apply {
                add(
                    BookingInfo2(
                        info = schedule1.room.room,
                        type = BookingInfoType.BOOKING_INFO_PLACE
                    )
                )
                // Duration gets a "min" suffix, so 45 shows as "45min".
                add(
                    BookingInfo2(
                        info = "${schedule1.duration}min",
                        type = BookingInfoType.BOOKING_INFO_DURATION
                    )
                )
                // A missing difficulty still adds a level row, with an empty value.
                add(
                    BookingInfo2(
                        schedule1.scaleDifficulty?.name
                            ?: "", BookingInfoType.BOOKING_INFO_LEVEL
                    )
                )
            }
            // Payment alone is not enough; a payment booking with 0 credits gets no premium row.
            if (schedule1.bookingInfo.isPayment && schedule1.bookingInfo.amountCredits > 0)
                actionList.add(
                    BookingInfo2(
                        info = dataHolder.itemView.context.getString(
                            R.string.txt_num_credits,
                            schedule1.bookingInfo.amountCredits.toString()
                        ),
                        type = BookingInfoType.BOOKING_INFO_PREMIUM
                    )
                )
            // With both parts null this yields a single space. The trim below turns that into
            // empty, so no staff row is added.
            val staff = "%s %s".format(schedule1.staff?.name ?: "", schedule1.staff?.lastName ?: "")
            if (staff.trim().isNotEmpty()) {
                // Index 0 makes the staff row the first info row.
                actionList.add(0, BookingInfo2(info = staff, type = BookingInfoType.BOOKING_INFO_TECHNICAL))
            }
            // Each info row is preceded by a separator, so five rows add ten views to the content
            // section.
            actionList.forEach { data ->
                contentLayout.addView(
                    inflater.inflate(R.layout.item_separator, null, false),
                    layoutParams
                )

                val bindingViewInfo = ItemBookingInfoBinding.inflate(inflater)
                // The row's title and icon come from the info type's resources; only the value
                // text comes from the data.
                bindingViewInfo.infoTitle.text =
                    bindingViewInfo.root.context.getString(data.type.resourceString)
                bindingViewInfo.infoValue.text = data.info
                bindingViewInfo.infoIcon.setImageResource(
                    data.type.resourceImage
                )
                contentLayout.addView(bindingViewInfo.root)
            }
            // Runs the same instant-expand as the non-animated branch above, after the rows are
            // added. It is skipped when animateExpand is true, so the 800 ms rotation runs in
            // full.
            if (selectedIds.contains(schedule1.id) && !animateExpand) {
                val rotate = AnimationUtils.loadAnimation(arrowIcon.context, R.anim.anim_rotate_right)
                rotate.duration = 0L
                arrowIcon.startAnimation(rotate)
                contentLayout.visibility = View.VISIBLE
            }

            // The action block is inflated per card. Its binding receives the holder's two ints as
            // numColums and gridColums.
            val bindingViewAction = ItemBookingDetailButtonBinding.inflate(
                inflater,
                null, false
            ).apply {
                numColums = schedulesHolder.spanCount
                gridColums = schedulesHolder.maxColumns
            }

            val actionButton = bindingViewAction.actionButton
            val subtitleText = bindingViewAction.textStatusEnable
            val footerText = bindingViewAction.footerText
            val gridView = bindingViewAction.gridViewDynamic
            val gridLayout = bindingViewAction.gridContent
            val secondCompose = bindingViewAction.placeMapCompose2
            val firstCompose = bindingViewAction.placeMapCompose1
            val scrollView = bindingViewAction.errorMessageContent
            val titleText = bindingViewAction.titleText
            val actionRootView = bindingViewAction.root

            // The title is tappable only when the activity has a description. The listener is
            // created with code 7, and without a description the title is hidden.
            if (!schedule1.activity.description.isNullOrEmpty()) {
                titleText.setOnClickListener(
                    MultiActionClickListener(7, listener, schedule1)
                )
                titleText.visibility = View.VISIBLE
            } else {
                titleText.visibility = View.GONE
            }

            // State 0 hides the action button. Every other state shows it, but only 3, 4, 6, 8,
            // 12, 13, 15 and 16 configure it. State 5, for example, leaves a visible button with
            // its inflated text and no click listener.
            if (schedule1.bookingState != 0) {
                actionButton.visibility = View.VISIBLE
                when (schedule1.bookingState) {
                    // Reserved: green check and a cancel-coloured button. The button is wired to
                    // ClickActionListener with this row's position and code 1. The label prefers
                    // orderBookingWaitText and falls back to txt_reserved when that is null or
                    // blank.
                    3 -> {
                        statusIcon.setImageResource(R.drawable.ic_check_circle)
                        val tint = ContextCompat.getColor(statusIcon.context, R.color.status_green)
                        // setImageResource just above has set a drawable, and the non-null
                        // assertion depends on that.
                        DrawableCompat.setTint(statusIcon.drawable!!, tint)
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: actionLabel.context.getString(R.string.txt_reserved)
                        // A places list wins over bookingPlaceMap. With neither, the whole grid
                        // area is hidden.
                        if (schedule1.places != null) {
                            // The grid is sized from seatByRow before its adapter is attached.
                            schedulesHolder.adjustViewLayout(
                                gridView,
                                schedule1.bookingInfo.seatByRow
                            )
                            gridView.adapter =
                                PlaceListAdapter(
                                    schedule1.places!!,
                                    schedulesHolder.spanCount, schedulesHolder.maxColumns
                                )
                            gridView.isEnabled = false
                        } else {
                            val bookingPlaceMap = schedule1.bookingPlaceMap
                            if (bookingPlaceMap != null) {
                                footerText.visibility = View.GONE
                                scrollView.visibility = View.GONE
                                // The Compose host is emptied before new content is set. In this
                                // branch only the first host ends visible; the footer, error area
                                // and second host are hidden.
                                firstCompose.removeAllViews()
                                secondCompose.visibility = View.GONE
                                firstCompose.setContent {
                                    schedulesHolder.PlaceMapContent(placeMap = bookingPlaceMap)
                                }
                                firstCompose.visibility = View.VISIBLE
                            } else gridLayout.visibility = View.GONE
                        }

                        actionButton.text = schedule1.bookingStateText
                        val background =
                            ContextCompat.getColor(actionButton.context, R.color.background_booking_button_cancel)
                        actionButton.backgroundTintList = ColorStateList.valueOf(background)

                        actionButton.setOnClickListener(
                            ClickActionListener(position, 1, listener, schedule1)
                        )
                    }

                    // Cancelled: red cross and a label falling back to txt_canceled. The button
                    // stays visible but is given no text, colour or listener here.
                    4 -> {
                        statusIcon.setImageResource(R.drawable.ic_status_cross)
                        val tint = ContextCompat.getColor(statusIcon.context, R.color.status_red)
                        DrawableCompat.setTint(statusIcon.drawable!!, tint)
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: actionLabel.context.getString(R.string.txt_canceled)
                    }

                    // Same seat or map handling as state 3, except the second Compose host's
                    // visibility is not touched. The button shows the state text, greyed and
                    // disabled, and the label falls back to that same state text.
                    6 -> {
                        statusIcon.setImageDrawable(null)
                        if (schedule1.places != null) {
                            schedulesHolder.adjustViewLayout(
                                gridView,
                                schedule1.bookingInfo.seatByRow
                            )
                            gridView.adapter = PlaceListAdapter(
                                schedule1.places!!,
                                schedulesHolder.spanCount, schedulesHolder.maxColumns
                            )
                            gridView.isEnabled = false
                        } else {
                            val bookingPlaceMap = schedule1.bookingPlaceMap
                            if (bookingPlaceMap != null) {
                                footerText.visibility = View.GONE
                                scrollView.visibility = View.GONE
                                firstCompose.removeAllViews()
                                firstCompose.setContent {
                                    schedulesHolder.PlaceMapContent(placeMap = bookingPlaceMap)
                                }
                                firstCompose.visibility = View.VISIBLE
                            } else gridLayout.visibility = View.GONE
                        }

                        actionButton.text = schedule1.bookingStateText
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: schedule1.bookingStateText

                        actionButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(actionButton.context, R.color.lightGrayButton)
                        )
                        actionButton.isEnabled = false
                    }

                    // Only the button is configured, greyed and disabled. The label keeps its
                    // inflated text, and the grid is hidden.
                    8 -> {
                        statusIcon.setImageDrawable(null)
                        actionButton.text = schedule1.bookingStateText
                        actionButton.isEnabled = false
                        actionButton.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.lightGrayButton))
                        gridLayout.visibility = View.GONE
                    }

                    // The status icon is left as inflated. The button is coloured with the two
                    // constructor colours held by the holder, and its listener is created with
                    // code 10.
                    12 -> {
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: schedule1.bookingStateText
                        gridLayout.visibility = View.GONE
                        actionButton.text = schedule1.bookingStateText
                        actionButton.backgroundTintList =
                            ColorStateList.valueOf(schedulesHolder.spanCount)
                        actionButton.setTextColor(ColorStateList.valueOf(schedulesHolder.maxColumns))

                        actionButton.setOnClickListener(ActionClickListener(10, listener, schedule1))
                    }

                    // The broadcast-hour subtitle appears only for streaming bookings. The button
                    // always reads txt_wait_to_access and is disabled.
                    13 -> {
                        statusIcon.setImageDrawable(null)
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: schedule1.bookingStateText
                        gridLayout.visibility = View.GONE
                        if (schedule1.bookingInfo.isStreaming) {
                            subtitleText.text = actionRootView.context.getString(
                                R.string.txt_hour_broadcast,
                                schedule1.timeStart
                            )
                            subtitleText.visibility = View.VISIBLE
                        }
                        actionButton.text =
                            actionButton.context.getString(R.string.txt_wait_to_access)
                        actionButton.isEnabled = false
                        actionButton.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(actionButton.context, R.color.lightGrayButton))
                    }

                    // Unlike the other states, the label takes orderBookingWaitText with no
                    // fallback. Here both Compose hosts are cleared before the map is drawn in the
                    // first, and the button's ClickDispatcher is created with code 11.
                    15 -> {
                        statusIcon.setImageResource(R.drawable.ic_check_circle_yellow)
                        actionLabel.text = schedule1.orderBookingWaitText
                        if (schedule1.places != null) {
                            schedulesHolder.adjustViewLayout(
                                gridView,
                                schedule1.bookingInfo.seatByRow
                            )
                            gridView.adapter =
                                PlaceListAdapter(
                                    schedule1.places!!,
                                    schedulesHolder.spanCount, schedulesHolder.maxColumns
                                )
                            gridView.isEnabled = false
                        } else {
                            val bookingPlaceMap = schedule1.bookingPlaceMap
                            if (bookingPlaceMap != null) {
                                footerText.visibility = View.GONE
                                scrollView.visibility = View.GONE
                                secondCompose.removeAllViews()
                                secondCompose.visibility = View.GONE
                                firstCompose.removeAllViews()
                                firstCompose.visibility = View.VISIBLE
                                firstCompose.setContent {
                                    schedulesHolder.PlaceMapContent(placeMap = bookingPlaceMap)
                                }
                            } else gridLayout.visibility = View.GONE
                        }

                        actionButton.text = schedule1.bookingStateText
                        val background =
                            ContextCompat.getColor(actionButton.context, R.color.background_booking_button_cancel)
                        actionButton.backgroundTintList = ColorStateList.valueOf(background)

                        actionButton.setOnClickListener(
                            ClickDispatcher(11, listener, schedule1)
                        )
                    }

                    // Matches state 12's button, but also shows seats or map. The label falls back
                    // to the txt_workout text.
                    16 -> {
                        actionLabel.text = schedule1.orderBookingWaitText.takeIf { !it.isNullOrBlank() }
                            ?: dataHolder.itemView.context.getText(R.string.txt_workout)
                        if (schedule1.places != null) {
                            schedulesHolder.adjustViewLayout(
                                gridView,
                                schedule1.bookingInfo.seatByRow
                            )
                            gridView.adapter =
                                PlaceListAdapter(
                                    schedule1.places!!,
                                    schedulesHolder.spanCount, schedulesHolder.maxColumns
                                )
                            gridView.isEnabled = false
                        } else {
                            val bookingPlaceMap = schedule1.bookingPlaceMap
                            if (bookingPlaceMap != null) {
                                footerText.visibility = View.GONE
                                scrollView.visibility = View.GONE
                                firstCompose.removeAllViews()
                                secondCompose.visibility = View.GONE
                                firstCompose.setContent {
                                    schedulesHolder.PlaceMapContent(placeMap = bookingPlaceMap)
                                }
                                firstCompose.visibility = View.VISIBLE
                            } else gridLayout.visibility = View.GONE
                        }

                        actionButton.text = schedule1.bookingStateText
                        actionButton.backgroundTintList =
                            ColorStateList.valueOf(schedulesHolder.spanCount)
                        actionButton.setTextColor(ColorStateList.valueOf(schedulesHolder.maxColumns))

                        actionButton.setOnClickListener(ActionClickListener(10, listener, schedule1))
                    }
                }
            } else {
                // Only the button is hidden. The action block itself is still added below, along
                // with its title and grid views.
                actionButton.visibility = View.GONE
            }

            // The action block goes after the info rows, behind its own separator.
            contentLayout.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            contentLayout.addView(actionRootView)

            // The favourites block is inflated fresh per card. Its binding receives spanCount as
            // numColums.
            val bindingViewAddFavorites = ItemBookingDetailFavoritesBinding.inflate(
                inflater,
                null, false
            ).apply {
                numColums = schedulesHolder.spanCount
            }

            val favoritesSwitch = bindingViewAddFavorites.favoriteSwitch
            // Non-favourites keep the switch's inflated state; since the view is new on every
            // bind, no stale check can carry over. The header's favourite icon is shown only for
            // favourites.
            if (schedule1.favorite) {
                favoritesSwitch.isChecked = schedule1.favorite
                bindingBookingView.favoriteIcon.visibility = View.VISIBLE
            }

            val activitySwitchHandler = ActivitySwitchHandler(listener, schedule1, favoritesSwitch, position)
            // The listener is attached after isChecked is set, so setting the initial state does
            // not fire the handler.
            favoritesSwitch.setOnCheckedChangeListener(activitySwitchHandler)

            contentLayout.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )

            // The content section ends as: separator and info row pairs, separator, action block,
            // separator, favourites block.
            contentLayout.addView(bindingViewAddFavorites.root)

            //endregion

            dateBinding.itemsLayout.addView(bindingBookingView.root)
        }
    }
}
