/*
 * Holds stateless helpers for exercise screens. Two of them fill a ResultData and show it in a
 * ResultDialogFragment under a fixed tag. Another turns an Exercise into a " | "-joined summary
 * chosen by workout type and regional units. The last shows a popup of exercise actions and styles
 * its delete and replace items by editability and exercise count. Dialog listeners travel inside
 * ResultData, so the fragment reaches them only through its resultData property.
 */
package app.training

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.training.view.ExerciseDetailView
import app.dialogs.ResultDialogFragment
import app.gym.CalendarLocale
import numbers.NumberFormatter

/**
 * An utility object that provides helper methods for focus on perfect the experience on dialog
 * creation.
 */
internal object ExerciseDialogs {
    /**
     * Single shared NoneListener instance, created once when this object is first used.
     */
    val LISTENER_NONE: ResultDialogFragment.NoneListener =
        ResultDialogFragment.NoneListener()

    /**
     * Puts " | " before every part except the first, so "A" then "B" gives "A | B", and a summary
     * never starts with a separator.
     */
    private fun appendSeparated(text: String, builder: StringBuilder) {
        if (builder.isEmpty()) builder.append(text)
        else builder.append(" | $text")
    }

    @JvmStatic
    fun showCancelExerciseDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ResultDialogFragment.IndexListener
    ) {
        // Three-button error dialog whose IndexListener is attached as listenerOption, not
        // mainAction.
        val resultData = ResultData(
            title = context.getString(R.string.txt_ops),
            subtitle = context.getString(R.string.txt_tell_us_to_help),
            type = TypeResultScreen.TRIPLE_BUTTON_TEXT,
            text1 = context.getString(R.string.txt_cancel_exercise_reason),
            textButton1 = context.getString(R.string.txt_its_very_difficult),
            textButton2 = context.getString(R.string.txt_understand_exercise),
            level = LevelResultScreen.ERROR
        ).apply {
            // The third label and the listener are set after construction but before the fragment
            // receives resultData.
            textButton3 = context.getString(R.string.txt_not_suitable_for_me)
            listenerOption = listener
        }
        val dialog = ResultDialogFragment().apply {
            this.resultData = resultData
        }
        // The fixed tag lets the FragmentManager find this dialog later with findFragmentByTag.
        dialog.show(fragmentManager, "CANCEL_EXERCISE_DIALOG")
    }

    /**
     * Two-button warning dialog; here the listener goes into mainAction, unlike the cancel
     * dialog's listenerOption.
     */
    fun showDeleteExerciseDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ResultDialogFragment.ActionListener
    ) {
        val resultData = ResultData(
            title = context.getString(R.string.txt_warning),
            subtitle = context.getString(R.string.txt_going_to_delete_exercise),
            text1 = context.getString(R.string.txt_question_delete_exercise),
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
            textButton1 = context.getString(R.string.txt_yes_delete_exercise),
            textButton2 = context.getString(R.string.txt_no_cancel),
            mainAction = listener,
            level = LevelResultScreen.WARNING
        )
        val dialog = ResultDialogFragment().apply {
            this.resultData = resultData
        }
        dialog.show(fragmentManager, "DELETE_EXERCISE_DIALOG")
    }

    /**
     * Method that build the exercise details adding information if exists.
     */
    fun buildExerciseDetails(
        context: Context,
        exercise: Exercise,
        regionalConfig: RegionalConfigurationDataSettings
    ): String {
        val builder = StringBuilder()
        // Workout type 6 lists series, duration and distance; types 5 and 7 list series and
        // repetitions; any other type lists only duration. Zero or absent parts are skipped, so
        // the result can be an empty string.
        return when (exercise.idTypeWorkout) {
            6 -> {
                // Circuit exercises never show a series count, and neither do exercises with zero
                // or negative series.
                if (exercise.isCircuit.not() && exercise.numberSerie > 0) {
                    appendSeparated(
                        context.getString(
                            R.string.txt_series_label_count, exercise.numberSerie.toString()
                        ), builder
                    )
                }
                // The label and the time from CalendarLocale.formatTime are joined by one space.
                if (exercise.timeDuration > 0) {
                    appendSeparated(
                        String.format(
                            "%s %s",
                            context.getString(R.string.txt_duration_label),
                            CalendarLocale.formatTime(exercise.timeDuration)
                        ), builder
                    )
                }
                // The distance is read as metres. In a region whose centimetersText isn't "cm",
                // 5000 becomes 5000 / 1000 × 0.621371 ≈ 3.107, which goes to NumberFormatter.round
                // with 2 digits. In a "cm" region 5000 is printed as is. Both cases use metersText
                // as the unit label.
                if (exercise.distance > 0) {
                    // Non-metric regions show the distance converted to miles.
                    appendSeparated(
                        String.format(
                            "%s %s", context.getString(R.string.txt_distance_label),
                            if (regionalConfig.centimetersText != "cm") String.format(
                                "%s ${regionalConfig.metersText}",
                                NumberFormatter.round((exercise.distance.toDouble() / 1000).times(0.621371), 2)
                            )
                            else String.format(
                                "%s ${regionalConfig.metersText}", exercise.distance
                            )
                        ), builder
                    )
                }
                builder.toString()
            }
            5, 7 -> {
                if (exercise.isCircuit.not() && exercise.numberSerie > 0) {
                    appendSeparated(
                        context.getString(
                            R.string.txt_series_label_count, exercise.numberSerie.toString()
                        ), builder
                    )
                }
                // numberRepetition is a string, so null, empty and the literal "0" are all
                // skipped; any other value, such as "12", is shown verbatim.
                if (exercise.numberRepetition.isNullOrEmpty().not()
                    && exercise.numberRepetition != "0"
                ) {
                    appendSeparated(
                        context.getString(
                            R.string.txt_repetitions_label_count, exercise.numberRepetition
                        ), builder
                    )
                }
                builder.toString()
            }
            else -> {
                // Other workout types ignore series, repetitions and distance even when those are
                // set.
                if (exercise.timeDuration > 0) {
                    appendSeparated(
                        String.format(
                            "%s %s",
                            context.getString(R.string.txt_duration_label),
                            CalendarLocale.formatTime(exercise.timeDuration)
                        ), builder
                    )
                }
                builder.toString()
            }
        }
    }

    /**
     * Method that build a popup to show different exercise actions.
     */
    @SuppressLint("RestrictedApi")
    fun showExerciseMenu(
        v: View,
        exerciseView: ExerciseDetailView,
        exercise: Exercise,
        exerciseCount: Int,
        isEditable: Boolean
    ) {
        // Wrapping the context in the Body2_MenuItem style makes the popup inflate with that
        // theme.
        val wrapper = ContextThemeWrapper(v.context, R.style.Body2_MenuItem)
        val popupMenu = PopupMenu(wrapper, v)
        popupMenu.menuInflater.inflate(R.menu.menu_exercise_actions, popupMenu.menu)
        // The click listener also gets isEditable, so clicks can follow the same editability that
        // drives the styling below.
        popupMenu.setOnMenuItemClickListener(ExerciseMenuItemListener(exerciseView, exercise, isEditable))

        // setOptionalIconsVisible is restricted AppCompat API, hence the lint suppression. The
        // type check skips icon setup when the menu is some other Menu implementation.
        if (popupMenu.menu is MenuBuilder) {
            val menuBuilder = (popupMenu.menu as MenuBuilder).apply {
                setOptionalIconsVisible(true)
            }
            // 4 dp is converted to pixels for the screen density (8 px at density 2.0) and added
            // on both sides of each icon.
            menuBuilder.visibleItems.forEach { item ->
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    v.context.resources.displayMetrics
                ).toInt()
                item.icon?.let {
                    // On API 22 and above the platform InsetDrawable is used. On older versions
                    // InsetIconDrawable also reports an intrinsic width of height plus both
                    // insets.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        item.icon = InsetDrawable(item.icon, horizontalPadding, 0, horizontalPadding, 0)
                    } else {
                        item.icon = InsetIconDrawable(item.icon!!, horizontalPadding)
                    }
                }
            }
        }

        // When editable, delete is enabled only with at least two exercises: a count of 1 disables
        // it with a gray icon, and 2 enables it with the gray_tint_icon tint.
        if (isEditable) {
            popupMenu.menu.findItem(R.id.btn_delete_exercise).apply {
                if (exerciseCount < 2) {
                    this.isEnabled = false
                    this.icon?.setTint(
                        ContextCompat.getColor(v.context, R.color.gray)
                    )
                } else {
                    this.isEnabled = true
                    this.icon?.setTint(
                        ContextCompat.getColor(v.context, R.color.gray_tint_icon)
                    )
                }
            }
        } else {
            // When not editable, delete and replace aren't disabled here; their titles and icons
            // are only greyed.
            popupMenu.menu.findItem(R.id.btn_delete_exercise).apply {
                val ss1 = SpannableString(this.title)
                // The colour span runs from 0 to the title length, covering the whole title.
                ss1.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            v.context, R.color.gray
                        )
                    ), 0, this.title?.length ?: 0, 0
                )
                this.title = ss1

                this.icon?.setTint(
                    ContextCompat.getColor(
                        v.context, R.color.gray
                    )
                )
            }
            popupMenu.menu.findItem(R.id.btn_replace_exercise).apply {
                val ss1 = SpannableString(this.title)
                ss1.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            v.context, R.color.gray
                        )
                    ), 0, this.title?.length ?: 0, 0
                )
                this.title = ss1

                this.icon?.setTint(
                    ContextCompat.getColor(
                        v.context, R.color.gray
                    )
                )
            }
        }
        // show() comes last so the popup appears with icons, insets and item states already
        // applied.
        popupMenu.show()
    }
}
