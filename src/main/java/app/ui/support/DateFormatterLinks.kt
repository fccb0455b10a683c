package app.ui.support

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R
import utils.TermsClickableSpan

/**
 * The members of app.ui.support.DateFormatter that the compiled files call (DateFormatter.kt, the R8-merged
 * class, can't compile: README "Files left out"); each is the same as DateFormatter.kt's
 * member (join the two when DateFormatter.kt comes in).
 */
object DateFormatter {

    /** Makes the "terms_conditions" annotated part of the text [textRes] clickable (opens [link]) and tinted. */
    @JvmStatic
    fun setTermsLink(view: TextView, textRes: Int, link: String, code: Int) {
        // The resource must be styled text carrying annotations. A plain string resource fails
        // this cast.
        val text = view.context.getText(textRes) as SpannedString
        val spannable = SpannableString(text)
        val spans = text.getSpans(0, text.length, Annotation::class.java)
        val clickableSpan = TermsClickableSpan(view, link, code)
        if (spans != null) {
            // Only the first annotation with this value is linked.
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
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_gray_tint_icon)),
                        text.getSpanStart(annotation),
                        text.getSpanEnd(annotation),
                        0
                    )
                }
            }
        }
        view.text = spannable
        // Without LinkMovementMethod the clickable span never receives taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** [text] read with the pattern [dateFormat] in the device's locale (as DateFormatter.kt has it). */
    fun parseDate(text: String, dateFormat: String): java.util.Date =
        java.text.SimpleDateFormat(dateFormat, java.util.Locale.getDefault()).parse(text)!!

    /** [date] written with the pattern [dateFormat] in [timeZone] (DateFormatter.kt's formatDate). */
    @JvmStatic
    fun formatDate(date: java.util.Date, dateFormat: String, timeZone: java.util.TimeZone): String {
        val formatter = java.text.SimpleDateFormat(dateFormat, java.util.Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    /** An API date text (DateUtils.fromString), written by [IsoDateString.asString] (SessionHistoryAdapter's session dates). */
    fun String?.DateIsoStringFormat(): IsoDateString = IsoDateString(DateUtils.fromString(this))

    class IsoDateString(private val date: java.util.Date?) {
        /** The date with the pattern [sdf] in [timeZone]; empty when the text was unreadable. */
        fun asString(sdf: String, timeZone: java.util.TimeZone): String = DateUtils.format(date, sdf, timeZone)
    }

    /** DateFormatter.kt's try-again dialog (callbacks2.CallbackDispatcher 27 calls it after a failed save). */
    @JvmStatic
    fun showTryAgainDialog(context: android.content.Context, fragmentManager: androidx.fragment.app.FragmentManager) {
        val data = com.zalnerix.common.entities.uimodel.commons.ResultData(
            title = context.getString(R.string.txt_ops),
            subtitle = context.getString(R.string.txt_something_didnt_go_well),
            text1 = context.getString(R.string.msg_impossible_to_perform_the_action),
            text2 = context.getString(R.string.txt_password_update_error_message_2),
            textButton1 = context.getString(R.string.btn_txt_try_again),
            type = com.zalnerix.common.entities.uimodel.commons.TypeResultScreen.DOUBLE_TEXT,
            level = com.zalnerix.common.entities.uimodel.commons.LevelResultScreen.ERROR
        )
        val dialog = app.dialogs.ResultDialogFragment()
        dialog.resultData = data
        dialog.show(fragmentManager, "TRY_AGAIN_DIALOG")
    }

    /** [millis] as a UTC API date, e.g. 0 gives "1970-01-01T00:00:00Z" (DateFormatter.kt's formatUtcTimestamp). */
    @JvmStatic
    fun formatDate(millis: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(millis))

    /**
     * DateFormatter.kt's leave-without-saving warning (showLeaveWithoutSavingDialog): its first button
     * runs [listener], the second keeps editing.
     */
    @JvmStatic
    internal fun showDialog(
        context: android.content.Context,
        fragmentManager: androidx.fragment.app.FragmentManager,
        listener: com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment.LeaveDialogListener
    ) {
        val data = com.zalnerix.common.entities.uimodel.commons.ResultData(
            title = context.getString(R.string.txt_warning),
            subtitle = context.getString(R.string.txt_going_to_leave_without_saving),
            text1 = context.getString(R.string.txt_are_you_sure_leave),
            textButton1 = context.getString(R.string.txt_yes_leave),
            textButton2 = context.getString(R.string.txt_no_leave_and_editing),
            type = com.zalnerix.common.entities.uimodel.commons.TypeResultScreen.DOUBLE_BUTTON_TEXT,
            level = com.zalnerix.common.entities.uimodel.commons.LevelResultScreen.WARNING,
            firstAction = listener
        )
        val dialog = app.dialogs.ResultDialogFragment()
        dialog.resultData = data
        dialog.show(fragmentManager, "LEAVE_WITHOUT_SAVING_DIALOG")
    }
}
