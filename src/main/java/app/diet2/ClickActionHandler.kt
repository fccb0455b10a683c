/*
 * Handles a click in one of two roles chosen by actionType. With 0 it shows an intake's
 * observation through the intake menu listener. With any other value it drives an inline-editable
 * series parameter: a click on a row whose editText is enabled acts as save, checking per-type
 * limits and then either showing an error or writing into parameter.serie and calling
 * notifyListener. A click on a disabled row instead opens a picker or unlocks the field, so the
 * same handler alternates between starting and finishing an edit. The only state kept between
 * clicks is the last error watcher.
 */
package app.diet2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.dialogs.TimeDurationPickerDialogFragment
import app.dialogs.TimePickerConfigData
import app.training.PercentLoadPickerDialog
import binding.EditParameterBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.Intake
import editparameters.DateParameterListener
import editparameters.DurationParameterListener
import editparameters.EditParameter
import editparameters.EditSerieItem
import editparameters.LoadParameterListener
import editparameters.ParameterTextWatcher
import editparameters.TimeParameterListener
import formatting.formatDecimal
import formatting.roundTo
import app.ui.support.DateUtils
import utils.roundToWhole
import java.util.Calendar
import java.util.Locale

/**
 * The four untyped arguments are cast according to actionType. For 0 they must be Intake,
 * IntakeMenuListener, IntakeMenuViewHolder and the intake type's display name. Otherwise they must
 * be EditParameterBaseBinding, EditSerieItem, Context and the View whose window token is used to
 * hide the keyboard. Any other order or type fails with ClassCastException on click.
 */
class ClickActionHandler(val first: Any, val second: Any, val third: Any, val fourth: Any, val actionType: Int) : View.OnClickListener {
    /**
     * Holds the watcher added by the last failed save, so the next failed save on this handler
     * removes it before adding a new one. Repeated failures therefore never stack this handler's
     * watchers on editText.
     */
    private var errorTextWatcher: ParameterTextWatcher? = null

    override fun onClick(view: View) {
        when(actionType) {
            0 -> {
                val intake = first as Intake
                val listener = second as IntakeMenuListener
                val holder = third as IntakeMenuViewHolder
                val dietIntakeType = fourth as String

                val observation = intake.observation
                // A null observation makes the click do nothing; otherwise the title is the notes
                // label followed by the type name lowercased in the default locale.
                if (observation != null) {
                    listener.showNote(
                            holder.itemView.context.getString(R.string.txt_notes)+
                                    " ${dietIntakeType.lowercase(Locale.getDefault())}",
                            observation)
                }
            }
            else -> {
                val editSerieBindingView = first as EditParameterBaseBinding
                val parameter = second as EditSerieItem
                val context = third as Context
                val view = fourth as View

                with(editSerieBindingView) {
                    if (editText.isEnabled) {

                        val tooMuchInput = when (parameter.type) {
                            // Repetitions are limited by text length, not by value: 51 characters
                            // counts as too much whatever the digits are.
                            EditParameter.REPETITIONS -> editText.text.toString().length > 50
                            EditParameter.WEIGHT -> {
                                // Normalises the parsed number before counting digits: "12.50"
                                // becomes "12.5" and splits into "12" and "5". An infinite result
                                // keeps its text form "Infinity".
                                val loadText = EditSerieItem.parseDecimal(editText.text.toString()).let { if (it.isInfinite()) it.toString() else it.toBigDecimal().stripTrailingZeros().toPlainString() }
                                val loadSplitted = loadText.split(".")
                                // The limit is more than 7 integer digits or more than 9 digits in
                                // total. A whole number such as "80" has no second part, so
                                // reading loadSplitted[1] throws and the catch applies only the
                                // integer rule. "Infinity" already fails the first test at 8
                                // characters, so the || stops before the index is read.
                                try {
                                    (loadSplitted[0].length > 7 || (loadSplitted[0].length + loadSplitted[1].length) > 9)
                                } catch(exception: IndexOutOfBoundsException) {
                                    loadSplitted[0].length > 7
                                }
                            }
                            EditParameter.DISTANCE -> {
                                // Converts with the parameter's toMetricDistance and rounds
                                // exactly as the save step does, so the 32000 limit is checked
                                // against the value that would be stored.
                                val distance = roundToWhole(with(parameter) { EditSerieItem.parseDecimal(editText.text.toString()).toMetricDistance() })
                                distance > 32000
                            }
                            else -> false
                        }

                        // Any unit text other than "cm" selects the non-metric path, both for the
                        // distance message below and for the weight save.
                        val regionalConfig = parameter.regionalConfig
                        when(tooMuchInput) {
                            true -> {
                                // On failure the field stays enabled, the button turns red and its
                                // icon is hidden, so the user can correct the text and click
                                // again.
                                buttonLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.text_red))
                                buttonLayout.visibility = View.VISIBLE
                                val errorText = when(parameter.type) {
                                    EditParameter.REPETITIONS -> context.getString(R.string.txt_limit_repetitions, "50")
                                    EditParameter.WEIGHT -> context.getString(R.string.txt_limit_load_weight)
                                    EditParameter.DISTANCE -> {
                                        // In non-metric mode the same limit is shown converted:
                                        // 32000 / 1000 × 0.621371 = 19.883872, rounded to 19.88.
                                        // Otherwise the text "32000" is used.
                                        val limit: Any = if (regionalConfig.centimetersText != "cm") {
                                            val MILE_VALUE = 0.621371
                                            (32000.0 / 1000 * MILE_VALUE).roundTo(2)
                                        } else "32000"
                                        context.getString(R.string.txt_limit_distance, limit)
                                    }
                                    else -> ""
                                }
                                errorView.text = errorText
                                errorView.visibility = View.VISIBLE
                                val textWatcher = ParameterTextWatcher(editSerieBindingView, parameter)
                                icon.visibility = View.INVISIBLE
                                errorTextWatcher?.let { editText.removeTextChangedListener(it) }
                                editText.addTextChangedListener(textWatcher)
                                errorTextWatcher = textWatcher
                            }
                            false -> {
                                container.setBackgroundResource(R.drawable.corner_all_rounded_background_gray_edit_parameters)
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_edit))
                                buttonLayout.visibility = View.GONE
                                errorView.visibility = View.GONE
                                when(parameter.type) {
                                    // DATE and HOUR rows only get the idle look and the
                                    // notifyListener call; nothing is parsed from editText for
                                    // them.
                                    EditParameter.DATE, EditParameter.HOUR -> {}
                                    else -> {
                                        editText.isEnabled = false

                                        root.clearFocus()
                                        val imm: InputMethodManager =
                                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        imm.hideSoftInputFromWindow(view.windowToken, 0)

                                        // Text equal to the parameter's own formatted value is
                                        // left alone, so an unchanged field is not reparsed or
                                        // reformatted.
                                        if (editText.text.toString() != parameter.getValueText(parameter.type,context)) {
                                            when (parameter.type) {
                                                EditParameter.REPETITIONS -> {
                                                    // A number is stored as is, blank text clears the
                                                    // count to null, and any other text keeps the old
                                                    // count. Rewriting the field from the stored value
                                                    // then shows the outcome: for example, "abc" with 10
                                                    // stored reverts to "10".
                                                    parameter.serie.numberRepetition = editText.text.toString().let { it.toIntOrNull() ?: if (it.isBlank()) null else parameter.serie.numberRepetition }
                                                    editText.setText(parameter.serie.numberRepetition?.toString())
                                                }
                                                EditParameter.LOAD -> {
                                                    // The percentage is stored unrounded; only the shown
                                                    // text is rounded to two decimals inside the
                                                    // percentage label.
                                                    parameter.serie.load = EditSerieItem.parseDecimal(editText.text.toString())
                                                    val loadText = editText.context.getString(
                                                            R.string.txt_percentage_label_android,
                                                            formatDecimal(parameter.serie.load.roundTo(2)))
                                                    editText.setText(loadText)
                                                }
                                                EditParameter.WEIGHT -> {
                                                    // With non-metric units the entry is divided by
                                                    // 2.20462 before storing, so 100 typed becomes about
                                                    // 45.36. With "cm" the entry is stored as typed.
                                                    // Either way the field is then refilled from
                                                    // getWeightText.
                                                    parameter.serie.weight =  when {
                                                        regionalConfig.centimetersText != "cm" -> {
                                                            EditSerieItem.parseDecimal(editText.text.toString()) /
                                                                    2.20462
                                                        }
                                                        else -> {
                                                            EditSerieItem.parseDecimal(editText.text.toString())
                                                        }
                                                    }

                                                    editText.setText(parameter.getWeightText())
                                                }
                                                EditParameter.DISTANCE -> {
                                                    // Stored after the same conversion and rounding used
                                                    // in the limit check, then shown again through
                                                    // getDistanceText.
                                                    val distanceMeters = roundToWhole(with(parameter) { EditSerieItem.parseDecimal(editText.text.toString()).toMetricDistance() })
                                                    parameter.serie.distance = distanceMeters
                                                    editText.setText(parameter.getDistanceText())
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                }
                                // Runs on every save that passed the limits, including DATE and
                                // HOUR rows and fields whose text did not change.
                                parameter.notifyListener()
                            }
                        }

                    } else {
                        // Without a fragment manager the LOAD and time-type cases below do
                        // nothing. The date and hour pickers are plain dialogs and need none.
                        val fm = parameter.fragmentManager
                        val colorDialog = parameter.tintColor
                        when (parameter.type) {
                            EditParameter.LOAD -> {
                                if (fm != null) {
                                    // The picker starts at the load truncated to a whole percent,
                                    // so 72.9 opens at 72.
                                    val currentPerc = parameter.serie.load.toInt()
                                    val listener = LoadParameterListener(parameter, context, editSerieBindingView)
                                    PercentLoadPickerDialog().apply {
                                        this.listener = listener
                                        this.selectedPercent = currentPerc
                                        this.colorRes = colorDialog
                                    }.show(fm, "LOAD_DIALOG_TAG")
                                }
                            }
                            // These types are typed in place: the row gets the active background,
                            // a save icon and a button in tintColor. The field is enabled,
                            // focused, fully selected and given the keyboard, so the next click on
                            // this handler takes the save path.
                            EditParameter.REPETITIONS, EditParameter.WEIGHT, EditParameter.DISTANCE -> {
                                container.setBackgroundResource(R.drawable.corner_all_rounded_background_gray_edit_parameters_active)
                                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_save))
                                buttonLayout.setBackgroundColor(colorDialog)
                                buttonLayout.visibility = View.VISIBLE
                                editText.isEnabled = true
                                editText.requestFocus()
                                editText.selectAll()
                                val imm: InputMethodManager =
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }
                            EditParameter.EXECUTION_TIME, EditParameter.REST_TIME, EditParameter.DURATION -> {
                                if (fm != null) {
                                    val title = when (parameter.type) {
                                        EditParameter.EXECUTION_TIME -> context.getString(R.string.txt_execution_time_title)
                                        EditParameter.REST_TIME -> context.getString(R.string.txt_rest_time_title)
                                        EditParameter.DURATION -> context.getString(R.string.txt_duration_title)
                                        else -> ""
                                    }
                                    // Rest time starts from serie.rest; execution time and
                                    // duration both start from serie.duration.
                                    val initialTime = when (parameter.type) {
                                        EditParameter.REST_TIME -> parameter.serie.rest
                                        else -> parameter.serie.duration
                                    }
                                    val listener = DurationParameterListener(parameter, context, editSerieBindingView)
                                    val timeConfig = TimePickerConfigData(title, timeDefault = initialTime, listener = listener)
                                    TimeDurationPickerDialogFragment().apply {
                                        this.timeConfig = timeConfig
                                        this.colorCustom = colorDialog
                                    }.show(fm, "DURATION_TAG")
                                }
                            }
                            EditParameter.DATE -> {
                                // The picker starts from now unless datePerformed is set. In that
                                // case the stored text is parsed, written in the parameter's IANA
                                // time zone with a pattern that has no zone, and read back. The
                                // calendar fields therefore come from the date and time as written
                                // in that zone.
                                val cldr = Calendar.getInstance()
                                if (!parameter.serie.datePerformed.isNullOrEmpty()) {
                                    cldr.time = DateUtils.toDate(
                                        DateUtils.formatDate(
                                            DateUtils.parseDate(parameter.serie.datePerformed),
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            parameter.timeZone.timeZoneByIana
                                        ),
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                }
                                val listener = DateParameterListener(parameter, context, editSerieBindingView)
                                val day = cldr.get(Calendar.DAY_OF_MONTH)
                                // Calendar.MONTH is zero-based, which is what DatePickerDialog
                                // expects for its month argument.
                                val month = cldr.get(Calendar.MONTH)
                                val year = cldr.get(Calendar.YEAR)

                                DatePickerDialog(context, listener, year, month, day).show()
                            }
                            EditParameter.HOUR -> {
                                val cldr = Calendar.getInstance()
                                if (!parameter.serie.datePerformed.isNullOrEmpty()) {
                                    cldr.time = DateUtils.toDate(
                                        DateUtils.formatDate(
                                            DateUtils.parseDate(parameter.serie.datePerformed),
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            parameter.timeZone.timeZoneByIana
                                        ),
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                }
                                val listener = TimeParameterListener(parameter, context, editSerieBindingView)
                                val hour = cldr.get(Calendar.HOUR_OF_DAY)
                                val min = cldr.get(Calendar.MINUTE)

                                // The last argument shows the picker in 24-hour form.
                                TimePickerDialog(context, listener, hour, min, true).show()
                            }
                        }
                    }
                }
            }
        }
    }

}
