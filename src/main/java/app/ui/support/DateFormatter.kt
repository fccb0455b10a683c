package app.ui.support

import android.content.Context
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.collapsedSemanticsConfiguration
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.outerMergingSemantics
import androidx.compose.ui.semantics.outerSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import cache.CachedValue
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import descriptors.Descriptor
import app.dialogs.ResultDialogFragment
import popup.PopupListener
import status.StatusCodeProvider
import tasks.Continuation
import tasks.Observable
import updates.UpdateTarget
import utils.MonthNames
import utils.TermsClickableSpan
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no instance fields. Each instance serves as a Glide encoder, a popup listener and a status
 * provider, and the two constructors build objects that behave the same way.
 */
open class DateFormatter() : Encoder<ByteBuffer>, Continuation, PopupListener, StatusCodeProvider {

    /**
     * The marker argument is discarded; this constructor only delegates to the primary one.
     */
    constructor(marker: Int) : this()

    /**
     * Passes the new params straight through. The popup view must already be added to this window
     * manager, or updateViewLayout throws IllegalArgumentException.
     */
    override fun updatePopupLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
        windowManager.updateViewLayout(popupView, params)
    }

    /**
     * The JvmField and JvmStatic annotations expose these members to Java as plain static fields
     * and methods.
     */
    companion object {
        /**
         * defaultInstance, altInstance and lazyInstance are three separate objects, all created
         * when the companion is initialised. Since the class keeps no state, any of them behaves
         * like the others.
         */
        @JvmField
        val defaultInstance = DateFormatter()

        @JvmField
        val altInstance = DateFormatter()

        @JvmField
        val lazyInstance = DateFormatter()

        /**
         * Starts as null, and nothing in this class assigns it, so every reader must handle null.
         */
        @JvmField
        var sharedHolder: CachedValue? = null

        /**
         * A single shared empty array. With no elements it has nothing that can be changed, so one
         * instance can serve all callers.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Descriptor> = arrayOf()

        /**
         * Unless the caller overrides them, thresholds are a fixed 56.dp for every pair of states,
         * and resistance is derived from the anchor span whenever there are at least two anchors.
         * With a single anchor, resistance is null.
         */
        @JvmStatic
        fun <T> Modifier.swipeable(
            state: SwipeableState<T>,
            anchors: Map<Float, T>,
            orientation: Orientation,
            enabled: Boolean = true,
            reverseDirection: Boolean = false,
            interactionSource: MutableInteractionSource? = null,
            thresholds: (from: T, to: T) -> ThresholdConfig = { _, _ -> FixedThreshold(56.dp) },
            resistance: ResistanceConfig? = if (anchors.keys.size > 1) {
                // The span runs from the smallest to the largest anchor offset. For anchors at 0f
                // and 300f, basis is 300f, which gives ResistanceConfig(300f, 10f, 10f).
                val basis = anchors.keys.maxOrNull()!! - anchors.keys.minOrNull()!!
                ResistanceConfig(basis, 10f, 10f)
            } else null,
            velocityThreshold: Dp = SwipeableDefaults.VelocityThreshold
        ): Modifier = composed(inspectorInfo = NoInspectorInfo) {
            // Read during composition and captured by the effect, so the threshold lambda and the
            // velocity conversion use the density in place when the effect launched.
            val density = LocalDensity.current
            // Hands the anchors to the state during composition. The LaunchedEffect below only
            // starts after composition, so this call is the one that reaches the state first.
            state.ensureInit(anchors)
            // Keyed on the map and the state. Maps compare by content, so the effect relaunches
            // only when the set of offset-to-state pairs changes, not when a new but equal map is
            // passed.
            LaunchedEffect(anchors, state) {
                // The previous anchors are captured before they are overwritten, because
                // processNewAnchors needs both the old and the new sets.
                val oldAnchors = state.anchors
                state.anchors = anchors
                state.resistance = resistance
                // The state works in pixel offsets, while the caller's lambda works in states.
                // Each call maps both offsets back to states and asks the resulting
                // ThresholdConfig for a pixel position. getValue throws NoSuchElementException if
                // an offset is not an anchor key.
                state.thresholds = { a, b ->
                    val from = anchors.getValue(a)
                    val to = anchors.getValue(b)
                    with(thresholds(from, to)) { density.computeThreshold(a, b) }
                }
                with(density) {
                    // Converts the Dp velocity threshold to pixels per second for the current
                    // density. At density 2, a value of 125.dp becomes 250f.
                    state.velocityThreshold = velocityThreshold.toPx()
                }
                // Runs last so that the anchors, resistance, thresholds and velocity threshold are
                // all in place when the new anchors are processed.
                state.processNewAnchors(oldAnchors, anchors)
            }
            // Drag deltas go to the state's draggable state. When the finger lifts, the release
            // velocity goes to performFling, which decides where to settle.
            Modifier.draggable(
                orientation = orientation,
                enabled = enabled,
                reverseDirection = reverseDirection,
                interactionSource = interactionSource,
                onDragStopped = { velocity -> state.performFling(velocity) },
                state = state.draggableState
            )
        }

        /**
         * The format string receives three arguments in this order: day, month name and year. Any
         * failure, including a bad date, an unknown zone or a short month array, ends with an
         * empty string instead of an exception.
         */
        @JvmStatic
        fun formatDayMonthYear(date: String, format: String, timeZoneId: String?, monthNames: Array<String>): String {
            try {
                // Expects text such as "...T07:05:00", with seconds and without a zone suffix.
                // Text that does not match makes parse throw, and the catch below turns that into
                // an empty result.
                val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // Fixing the parser to UTC makes the input mean UTC no matter what the device zone
                // is. The calendar then shifts it into the target zone.
                parser.timeZone = TimeZone.getTimeZone("UTC")
                val parsed = parser.parse(date)
                if (parsed != null) {
                    val calendar = Calendar.getInstance()
                    var timeZone: TimeZone?
                    if (timeZoneId != null) {
                        // From API 26, ZoneId.of throws for an unknown id, and the catch turns
                        // that into an empty result. On older levels, TimeZone.getTimeZone(String)
                        // quietly falls back to GMT for an unknown id.
                        timeZone = if (Build.VERSION.SDK_INT >= 26) {
                            TimeZone.getTimeZone(ZoneId.of(timeZoneId))
                        } else {
                            TimeZone.getTimeZone(timeZoneId)
                        }
                        if (timeZone == null) {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                    } else {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    calendar.timeZone = timeZone
                    // The zone is set before the instant, so the fields read below are local to
                    // that zone. For example, 23:30 UTC in a zone at UTC+2 reads as 01:30 on the
                    // following day.
                    calendar.timeInMillis = parsed.time
                    // Days below 10 become a padded String ("07"), while other days stay Int (15).
                    // The format therefore has to use %s for the day, because %d would throw on
                    // the String and the result would be empty.
                    val day: Any = if (calendar.get(Calendar.DAY_OF_MONTH) >= 10) {
                        calendar.get(Calendar.DAY_OF_MONTH)
                    } else {
                        "0" + calendar.get(Calendar.DAY_OF_MONTH)
                    }
                    // Calendar.MONTH is zero-based, so monthNames must hold at least 12 entries in
                    // calendar order. A shorter array throws, and the method returns an empty
                    // string.
                    val month = monthNames[calendar.get(Calendar.MONTH)].lowercase(Locale.getDefault())
                    return String.format(format, day, month, calendar.get(Calendar.YEAR))
                }
            } catch (e: Exception) {
            }
            // Reached when parsing yields null or when any exception was swallowed above. Callers
            // cannot tell these causes apart.
            return ""
        }

        /**
         * Uses the same parsing and zone choice as formatDayMonthYear. The format receives the
         * 24-hour hour and the minute, each padded to two characters. For input "...T07:05:00",
         * format "%s:%s" gives "07:05" with a null zone, or "09:05" in a UTC+2 zone.
         */
        @JvmStatic
        fun formatHourMinute(date: String, format: String, timeZoneId: String?): String {
            try {
                val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                parser.timeZone = TimeZone.getTimeZone("UTC")
                val parsed = parser.parse(date)
                if (parsed != null) {
                    val calendar = Calendar.getInstance()
                    var timeZone: TimeZone?
                    if (timeZoneId != null) {
                        timeZone = if (Build.VERSION.SDK_INT >= 26) {
                            TimeZone.getTimeZone(ZoneId.of(timeZoneId))
                        } else {
                            TimeZone.getTimeZone(timeZoneId)
                        }
                        if (timeZone == null) {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                    } else {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    calendar.timeZone = timeZone
                    calendar.timeInMillis = parsed.time
                    // HOUR_OF_DAY runs from 0 to 23, so midnight comes out as "00". As with the
                    // day above, the type is a String below 10 and an Int otherwise.
                    val hour: Any = if (calendar.get(Calendar.HOUR_OF_DAY) >= 10) {
                        calendar.get(Calendar.HOUR_OF_DAY)
                    } else {
                        "0" + calendar.get(Calendar.HOUR_OF_DAY)
                    }
                    val minute: Any = if (calendar.get(Calendar.MINUTE) >= 10) {
                        calendar.get(Calendar.MINUTE)
                    } else {
                        "0" + calendar.get(Calendar.MINUTE)
                    }
                    return String.format(format, hour, minute)
                }
            } catch (e: Exception) {
            }
            return ""
        }

        @JvmStatic
        fun isTextField(node: SemanticsNode): Boolean {
            // Reads only the node's own configuration, not the merged one, so a node counts as a
            // text field only if it sets SetText itself.
            val config = node.unmergedConfig
            return config.contains(SemanticsActions.SetText)
        }

        @JvmStatic
        fun <T, S> saverOf(
            save: SaverScope.(value: T) -> List<S>,
            restore: (list: List<S>) -> T?
        ): Saver<T, Any> {
            // The cast is unchecked. It holds because the Saver only ever passes back the List
            // that save produced, but feeding it any other saved value would fail inside restore.
            @Suppress("UNCHECKED_CAST")
            return Saver(save = { save(it) }, restore = restore as (Any) -> T?)
        }

        @JvmStatic
        fun String.removeAccents(): String {
            // NFD splits an accented letter into its base letter plus a combining mark, and \p{Mn}
            // then removes the marks. For example, "é" becomes "e" and "ñ" becomes "n". Letters
            // with no decomposition, such as "ø", stay as they are.
            val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
            return Regex("\\p{Mn}+").replace(normalized, "")
        }

        // Navigates only when the current destination knows the requested action.
        @JvmStatic
        fun navigateSafely(controller: NavController, direction: NavDirections) {
            val destination = controller.currentDestination
            // NavController.navigate throws IllegalArgumentException for an action the current
            // destination cannot resolve. This check turns that case, and a null destination, into
            // a silent no-op.
            if (destination != null && destination.getAction(direction.actionId) != null) {
                controller.navigate(direction)
            }
        }

        @JvmStatic
        fun parseCalendar(date: String): Calendar {
            // No locale and no zone are set, so the text is read in the device's default zone, and
            // the result is that day's midnight in local time. A mismatch throws ParseException to
            // the caller.
            val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.time = parser.parse(date)
            return calendar
        }

        @JvmStatic
        fun parseDate(text: String, dateFormat: String): Date {
            // Not caught: text that does not fit dateFormat makes this throw ParseException.
            return SimpleDateFormat(dateFormat, Locale.getDefault()).parse(text)
        }

        @JvmStatic
        fun capitalizationName(value: Int): String {
            // Only 0 to 3 have names; every other value, negative ones included, maps to
            // "Invalid".
            return when (value) {
                0 -> "None"
                1 -> "Characters"
                2 -> "Words"
                3 -> "Sentences"
                else -> "Invalid"
            }
        }

        // Picks the anchor to settle on from the bounding anchors around the offset,
        // the velocity and the threshold between them.
        @JvmStatic
        fun computeTarget(
            offset: Float,
            lastValue: Float,
            anchors: Set<Float>,
            thresholds: (Float, Float) -> Float,
            velocity: Float,
            velocityThreshold: Float
        ): Float {
            // The 0.001 tolerance lets an offset within 0.001 of an anchor count as both lower and
            // upper, which leaves a single bound. With anchors {0, 100} and an offset of 40, lower
            // is 0 and upper is 100.
            val lower = anchors.filter { it <= offset + 0.001 }.maxOrNull()
            val upper = anchors.filter { it >= offset - 0.001 }.minOrNull()
            val bounds = when {
                lower == null -> if (upper != null) listOf(upper) else emptyList()
                upper == null -> listOf(lower)
                lower == upper -> listOf(lower)
                else -> listOf(lower, upper)
            }
            return when (bounds.size) {
                // Zero bounds happen only when anchors is empty, so the last settled value is
                // kept.
                0 -> lastValue
                1 -> bounds[0]
                else -> {
                    val lowerBound = bounds[0]
                    val upperBound = bounds[1]
                    // An offset at or past lastValue means the drag moved toward the upper anchor.
                    // Take anchors 0 and 100, lastValue 0, velocity 0 and a threshold of 56: an
                    // offset of 40 settles at 0, and an offset of 60 settles at 100.
                    if (lastValue <= offset) {
                        // A fast enough fling wins over position and settles on the upper anchor,
                        // even if the offset has barely moved.
                        if (velocity >= velocityThreshold) {
                            return upperBound
                        }
                        val threshold = thresholds(lowerBound, upperBound)
                        if (offset < threshold) lowerBound else upperBound
                    } else {
                        // Moving down, the arguments are reversed (from upper to lower) and the
                        // velocity must be at or below the negative threshold. With lastValue 100
                        // and a threshold of 44, an offset of 60 stays at 100, and an offset of 30
                        // settles at 0.
                        if (velocity <= -velocityThreshold) {
                            return lowerBound
                        }
                        val threshold = thresholds(upperBound, lowerBound)
                        if (offset > threshold) upperBound else lowerBound
                    }
                }
            }
        }

        @JvmStatic
        fun isEnabled(node: SemanticsNode): Boolean {
            // Uses config, whereas isTextField uses unmergedConfig. The node is enabled exactly
            // when no Disabled entry is present.
            return node.config.getOrNull(SemanticsProperties.Disabled) == null
        }

        @JvmStatic
        fun excludeLineAndPageGranularities(node: SemanticsNode): Boolean {
            // A text field that is not focused excludes these granularities right away. A focused
            // one falls through to the ancestor check.
            if (isTextField(node) && node.unmergedConfig.getOrNull(SemanticsProperties.Focused) != true) {
                return true
            }
            // Searches upward, starting at the parent, for the closest layout node whose collapsed
            // semantics can set text. If there is no such ancestor, the granularities stay
            // available.
            val ancestor = findClosestParentNode(node.layoutNode) { parent ->
                parent.outerSemantics?.collapsedSemanticsConfiguration()?.contains(SemanticsActions.SetText) == true
            } ?: return false
            val focused = ancestor.outerSemantics?.collapsedSemanticsConfiguration()
                ?.getOrNull(SemanticsProperties.Focused) == true
            // Inside a text field, the granularities are excluded unless that enclosing field is
            // focused.
            return !focused
        }

        @JvmStatic
        fun <T> getOffset(state: T, anchors: Map<Float, T>): Float? {
            // Maps a state back to its offset. If several offsets map to the same state, the first
            // one in the map's iteration order is returned; if none does, the result is null.
            return anchors.entries.firstOrNull { it.value == state }?.key
        }

        @JvmStatic
        fun showTryAgainDialog(context: Context, fragmentManager: FragmentManager) {
            // Only the first button's text is filled in, and the layout type is DOUBLE_TEXT, so
            // all of the screen's content comes from these strings.
            val data = ResultData(
                title = context.getString(R.string.txt_ops),
                subtitle = context.getString(R.string.txt_something_didnt_go_well),
                description = context.getString(R.string.msg_impossible_to_perform_the_action),
                secondDescription = context.getString(R.string.txt_password_update_error_message_2),
                firstButtonText = context.getString(R.string.btn_txt_try_again),
                typeResultScreen = TypeResultScreen.DOUBLE_TEXT,
                levelResultScreen = LevelResultScreen.ERROR
            )
            val dialog = ResultDialogFragment()
            dialog.resultData = data
            // show commits a fragment transaction, so this must run before the fragment manager
            // saves its state. Each call adds a new dialog; nothing checks whether one with this
            // tag is already showing.
            dialog.show(fragmentManager, "TRY_AGAIN_DIALOG")
        }

        @JvmStatic
        fun showLeaveWithoutSavingDialog(
            context: Context,
            fragmentManager: FragmentManager,
            listener: RegisterActivityLogsInCalendarDetailsFragment.LeaveDialogListener
        ) {
            // The listener travels inside ResultData, and what happens on each button depends on
            // ResultDialogFragment. The first button confirms leaving; the second keeps editing.
            val data = ResultData(
                title = context.getString(R.string.txt_warning),
                subtitle = context.getString(R.string.txt_going_to_leave_without_saving),
                description = context.getString(R.string.txt_are_you_sure_leave),
                firstButtonText = context.getString(R.string.txt_yes_leave),
                secondButtonText = context.getString(R.string.txt_no_leave_and_editing),
                typeResultScreen = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                levelResultScreen = LevelResultScreen.WARNING,
                listener = listener
            )
            val dialog = ResultDialogFragment()
            dialog.resultData = data
            dialog.show(fragmentManager, "LEAVE_WITHOUT_SAVING_DIALOG")
        }

        @JvmStatic
        fun findById(id: Int, scopes: ArrayList<ScrollObservationScope>): ScrollObservationScope? {
            // A linear scan that returns the first scope with a matching id, or null if none
            // matches. Cost grows with the list size.
            for (index in 0 until scopes.size) {
                if (scopes[index].semanticsNodeId == id) {
                    return scopes[index]
                }
            }
            return null
        }

        @JvmStatic
        fun findClosestParentNode(node: LayoutNode, selector: (LayoutNode) -> Boolean): LayoutNode? {
            // The search starts at the parent, so the node itself is never tested. It stops at the
            // first ancestor that matches, or returns null once it passes the root.
            var currentParent = node.parent
            while (currentParent != null) {
                if (selector(currentParent)) {
                    return currentParent
                }
                currentParent = currentParent.parent
            }
            return null
        }

        @JvmStatic
        fun toIsoDate(date: String, pattern: String): String {
            // Both formatters use the default locale and zone, so only the layout changes. For
            // example, a pattern of "dd/MM/yyyy" turns day-month-year text into year-month-day
            // text. Text that does not match throws ParseException.
            val parser: DateFormat = SimpleDateFormat(pattern)
            return SimpleDateFormat("yyyy-MM-dd").format(parser.parse(date))
        }

        @JvmStatic
        fun formatDayMonth(context: Context, date: String): String {
            // The input is returned unchanged only when parse yields null. Text that does not
            // match throws instead of falling back.
            var result = date
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            if (parsed != null) {
                val calendar = Calendar.getInstance()
                calendar.time = parsed
                val day = if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                    "0" + calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    calendar.get(Calendar.DAY_OF_MONTH).toString()
                }
                // Takes the first three characters of the month name, uppercased, giving output
                // such as "05 " plus three letters. Every name from MonthNames needs at least
                // three characters, or substring throws.
                val month = MonthNames.getMonthNames(context)[calendar.get(Calendar.MONTH)]
                    .substring(0, 3)
                    .uppercase(Locale.getDefault())
                result = String.format("%s %s", day, month)
            }
            return result
        }

        @JvmStatic
        fun formatLongDate(context: Context, date: String): String {
            var result = date
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            if (parsed != null) {
                val calendar = Calendar.getInstance()
                calendar.time = parsed
                // The resource format receives the padded day as a String, the lowercased month
                // name and the year as an Int, in that order.
                val format = context.getString(R.string.txt_format_date)
                val day = if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                    "0" + calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    calendar.get(Calendar.DAY_OF_MONTH).toString()
                }
                val month = MonthNames.getMonthNames(context)[calendar.get(Calendar.MONTH)]
                    .lowercase(Locale.getDefault())
                result = String.format(format, day, month, calendar.get(Calendar.YEAR))
            }
            return result
        }

        @JvmStatic
        fun formatDate(date: Date, dateFormat: String, timeZone: TimeZone): String {
            // A new formatter is built on every call, so no instance is shared between callers.
            val formatter: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
            formatter.timeZone = timeZone
            return formatter.format(date)
        }

        @JvmStatic
        fun formatInDefaultZone(date: Date, dateFormat: String): String {
            // The zone is read on each call, so a change to the device zone applies to the next
            // call.
            val zone = TimeZone.getDefault()
            return formatDate(date, dateFormat, zone)
        }

        @JvmStatic
        fun formatUtcTimestamp(millis: Long): String {
            val timeZone = TimeZone.getTimeZone("UTC")
            // The Calendar is only used to turn millis into a Date. Output is always in UTC with a
            // literal Z; for example, 90000 millis gives a time part of 00:01:30.
            val time = Calendar.getInstance().apply {
                timeInMillis = millis
            }.time
            return formatDate(time, "yyyy-MM-dd'T'HH:mm:ss'Z'", timeZone)
        }

        // Makes the "terms_conditions" annotated part of the text clickable and tinted.
        @JvmStatic
        fun setTermsLink(view: TextView, textRes: Int, link: String, code: Int) {
            // getText returns a SpannedString only when the resource carries markup such as an
            // annotation tag. A plain string resource makes this cast throw ClassCastException.
            val text = view.context.getText(textRes) as SpannedString
            val spannable = SpannableString(text)
            // Spans are read from the original text, and their positions are applied to the copy.
            // This works because the copy has the same characters and offsets.
            val spans = text.getSpans(0, text.length, Annotation::class.java)
            val clickableSpan = TermsClickableSpan(view, link, code)
            if (spans != null) {
                // Matches on the annotation's value, whatever its key, and uses only the first
                // match.
                val annotation = spans.firstOrNull { it.value == "terms_conditions" }
                if (annotation != null) {
                    spannable.setSpan(
                        clickableSpan,
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val context = view.context
                    if (context != null) {
                        // The tint covers the same range as the clickable span, so the linked part
                        // stands out in that color.
                        spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_gray_tint_icon)),
                            text.getSpanStart(annotation),
                            text.getSpanEnd(annotation),
                            0
                        )
                    }
                }
            }
            // The text is set even when no annotation matched, in which case the view shows an
            // unchanged copy. LinkMovementMethod is what routes taps to the ClickableSpan.
            view.text = spannable
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        // Walks the semantics tree and records every node whose touch bounds are still
        // visible inside the unaccounted space, keyed by virtual view id.
        @JvmStatic
        fun collectUncoveredNodes(
            unaccountedSpace: Region,
            root: SemanticsNode,
            nodes: LinkedHashMap<Int, SemanticsNodeWithAdjustedBounds>,
            currentNode: SemanticsNode
        ) {
            val layoutNode = currentNode.layoutNode
            val notAttachedOrPlaced = !(layoutNode.isAttached && layoutNode.isPlaced)
            // Because && binds tighter than ||, a node is skipped when the space is already used
            // up (the root is exempt) or when it is not both attached and placed (fake nodes are
            // exempt).
            if (unaccountedSpace.isEmpty && currentNode.id != root.id || notAttachedOrPlaced && !currentNode.isFake) {
                return
            }
            // A node that merges its descendants takes its bounds from the outermost merging
            // semantics modifier; otherwise it uses its own outer semantics node.
            var semanticsModifierNode = if (currentNode.unmergedConfig.isMergingSemanticsOfDescendants) {
                currentNode.layoutNode.outerMergingSemantics
            } else {
                null
            }
            if (semanticsModifierNode == null) {
                semanticsModifierNode = currentNode.outerSemanticsNode
            }
            // Stays zero when the modifier node is detached, so such a node claims no area.
            var touchBounds = ComposeRect.Zero
            if (semanticsModifierNode.node.isAttached) {
                // Nodes without OnClick use their plain bounds. Clickable nodes are widened to the
                // minimum touch target size.
                if (semanticsModifierNode.semanticsConfiguration.getOrNull(SemanticsActions.OnClick) == null) {
                    touchBounds = semanticsModifierNode.requireCoordinator(Nodes.Semantics).boundsInRoot()
                } else {
                    var coordinator = semanticsModifierNode.requireCoordinator(Nodes.Semantics)
                    if (coordinator.isAttached) {
                        val rootCoordinates = coordinator.findRootCoordinates()
                        // Reuses the coordinator's cached rect instead of allocating one. The rect
                        // is overwritten in place, so its earlier contents are lost.
                        var bounds = coordinator.rectCache
                        if (bounds == null) {
                            bounds = MutableRect(0f, 0f, 0f, 0f)
                            coordinator.rectCache = bounds
                        }
                        // Padding is half the shortfall on each side. A 40 by 40 node with a 48 by
                        // 48 minimum gets 4 on each side, which gives local bounds of -4, -4, 44,
                        // 44.
                        val padding = coordinator.calculateMinimumTouchTargetPadding(coordinator.minimumTouchTargetSize)
                        bounds.left = -padding.x
                        bounds.top = -padding.y
                        bounds.right = padding.x + coordinator.measuredWidth
                        bounds.bottom = padding.y + coordinator.measuredHeight
                        // Maps the rect into each enclosing coordinator in turn until it reaches
                        // the root. If clipping leaves it empty, the walk stops and touchBounds
                        // stays zero.
                        while (true) {
                            if (coordinator === rootCoordinates) {
                                touchBounds = ComposeRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                                break
                            }
                            coordinator.rectInParent(bounds, false, true)
                            if (bounds.isEmpty) {
                                break
                            }
                            coordinator = coordinator.wrappedBy!!
                        }
                    }
                }
            }
            val boundsInRoot = touchBounds.toAndroidRect()
            val region = Region()
            region.set(boundsInRoot)
            // The root is stored under -1, the host view id used by accessibility node providers;
            // every other node keeps its own id.
            val virtualViewId = if (currentNode.id == root.id) -1 else currentNode.id
            // Replaces region with its intersection with the unaccounted space. It returns true
            // when something is left, so a node is recorded only with its still-visible part.
            if (region.op(unaccountedSpace, region, Region.Op.INTERSECT)) {
                nodes[virtualViewId] = SemanticsNodeWithAdjustedBounds(currentNode, region.bounds)
                val children = currentNode.getChildren(false)
                // Later children are visited first, so they claim space before their earlier
                // siblings.
                for (index in children.size - 1 downTo 0) {
                    collectUncoveredNodes(unaccountedSpace, root, nodes, children[index])
                }
                // Removes this node's full bounds from the unaccounted space after its children
                // are done. Earlier siblings, and anything visited later, can then only claim what
                // is still left.
                unaccountedSpace.op(boundsInRoot, unaccountedSpace, Region.Op.REVERSE_DIFFERENCE)
            } else if (currentNode.isFake) {
                val parentNode = currentNode.parent
                val parentBounds = if (parentNode != null && parentNode.layoutNode.isAttached) {
                    parentNode.boundsInRoot
                } else {
                    // A fake node whose parent is missing or detached gets a 10 by 10 box at the
                    // root origin.
                    ComposeRect(0f, 0f, 10f, 10f)
                }
                nodes[virtualViewId] = SemanticsNodeWithAdjustedBounds(currentNode, parentBounds.toAndroidRect())
            } else if (virtualViewId == -1) {
                // The root is always recorded, even when none of the space is left for it.
                nodes[virtualViewId] = SemanticsNodeWithAdjustedBounds(currentNode, region.bounds)
            }
        }
    }

    /**
     * Size changes are ignored.
     */
    override fun onPopupSizeChanged(composeView: View, width: Int, height: Int) {}

    /**
     * Gets the visible frame of the Compose View.
     * @param composeView The View of the Compose.
     * @param outRect The Rect object to store the visible frame.
     */
    override fun getVisibleFrame(composeView: View, outRect: Rect) {
        // The frame comes from the window the view is attached to, not from the view's own bounds.
        composeView.getWindowVisibleDisplayFrame(outRect)
    }

    /**
     * Writes the whole buffer to the file and ignores options. Only an IOException is caught; it
     * returns false and is logged at debug level when that tag is loggable. Any other exception
     * reaches the caller.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        val bb: ByteBuffer = data
        try {
            ByteBufferUtil.toFile(bb, file)
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            return false
        }
        return true
    }

    override fun getStatusCode(observable: Observable?): Any {
        // Returns the same fixed value for every argument, including null.
        return 403
    }

    /**
     * This is a member extension, so it can only be called with a DateFormatter in scope. For
     * example, "...T23:30:00Z" reformatted as "HH:mm" in a UTC+2 zone gives "01:30".
     */
    fun String.reformatDate(format: String, timeZone: TimeZone): String {
        return formatDate(toDate(), format, timeZone)
    }

    fun String.toDate(
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        // In the default pattern, Z is a quoted literal, so no offset is read from the text; the
        // zone comes only from the timeZone argument. A mismatch throws ParseException.
        val parser: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    fun currentTime(): Long {
        // Wall-clock time, which can jump if the device clock is changed.
        return System.currentTimeMillis()
    }

    fun update(first: Float, second: Float, target: UpdateTarget) {
        throw NullPointerException()
    }

}

@Composable
fun actionButton(
    textButton: String,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    containerColor: Color,
    textColor: Color,
    onClickButton: () -> Unit
) {
    // Fills the width, takes its height from a dimension resource and rounds its corners by 10
    // percent. The Text color is set explicitly, so the label keeps textColor even while the
    // button is disabled.
    Button(
        onClick = onClickButton,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.button_height)),
        enabled = isEnabled,
        shape = RoundedCornerShape(10),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor)
    ) {
        Text(text = textButton, color = textColor)
    }
}
