/*
 * Models one row of a training series: it holds the series, the regional units and time zone, and
 * the parameter the row shows. getValueText turns the series field for a parameter into display
 * text, converting to miles or pounds when the regional centimetre label is not "cm".
 * addParameterView inflates the row into the host view's ly_contents layout and wires the icon's
 * click. The duration and load listeners in this package write back into the series and call
 * notifyListener to report the change.
 */
package editparameters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.diet2.ClickActionHandler
import app.gym.CalendarLocale
import app.training.navigation.ActionClickListener
import app.training.view.SerieEditListener
import app.ui.support.DateFormatter
import app.ui.support.DateUtils
import binding.EditParameterBaseBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import java.text.ParseException
import numbers.NumberFormatter

class EditSerieItem(
    val serie: EditSerie,
    val isEditable: Boolean,
    val regionalConfig: RegionalConfigurationDataSettings,
    val timeZone: TimeZoneData,
    val type: EditParameter,
    val listener: SerieEditListener? = null,
    val fragmentManager: FragmentManager? = null,
    val isHidden: Boolean = false,
    val tintColor: Int
) {
    /** The same row, shown, as the calendar's register details builds it (its colour right after the fragment manager). */
    constructor(
        serie: EditSerie,
        isEditable: Boolean,
        regionalConfig: RegionalConfigurationDataSettings,
        timeZone: TimeZoneData,
        type: EditParameter,
        listener: SerieEditListener?,
        fragmentManager: FragmentManager?,
        tintColor: Int
    ) : this(serie, isEditable, regionalConfig, timeZone, type, listener, fragmentManager, false, tintColor)

    /**
     * In non-metric mode the stored distance is divided by 1000 and multiplied by 0.621371 before
     * NumberFormatter.round with 2, so 5000 becomes 3.106855 first. In metric mode the raw
     * distance is printed. Both branches use metersText as the unit label.
     */
    fun getDistanceText(): String {
        // Any unit other than "cm" is treated as non-metric
        if (regionalConfig.centimetersText != "cm") {
            return "%s ${regionalConfig.metersText}".format(
                NumberFormatter.round(
                    serie.distance.toDouble()
                        .div(1000)
                        .times(0.621371), 2
                )
            )
        } else {
            return "%s ${regionalConfig.metersText}".format(serie.distance)
        }
    }

    /**
     * This applies the same "cm" test as distance to decide whether to convert with
     * kilogramsToPounds, but the label is always kilogramsText.
     */
    fun getWeightText(): String {
        val weight = if (regionalConfig.centimetersText != "cm") {
            NumberFormatter.kilogramsToPounds(serie.weight)
        } else {
            serie.weight
        }
        return String.format(
            "%s %s", NumberFormatter.format(NumberFormatter.round(weight, 2)),
            regionalConfig.kilogramsText
        )
    }

    /**
     * Inverts the distance display conversion: 3.106855 / 0.621371 × 1000 gives back 5000, and
     * with "cm" the value is returned unchanged. As a member extension it can only be called
     * inside an EditSerieItem scope.
     */
    fun Double.toMetricDistance(): Double {
        return if (regionalConfig.centimetersText != "cm") {
            this.div(0.621371).times(1000)
        } else {
            this
        }
    }

    /**
     * Picks the text by the type argument, not the row's own type, so callers can ask for any
     * parameter's value.
     */
    fun getValueText(type: EditParameter, context: Context): String {
        return when (type) {
            EditParameter.REPETITIONS -> {
                // A missing repetition count shows as "0" rather than "null".
                if (serie.numberRepetition == null) {
                    "0"
                } else {
                    serie.numberRepetition.toString()
                }
            }
            EditParameter.LOAD -> {
                context.getString(
                    R.string.txt_percentage_label_android,
                    NumberFormatter.format(NumberFormatter.round(serie.load, 2))
                )
            }
            EditParameter.WEIGHT -> {
                getWeightText()
            }
            // EXECUTION_TIME and DURATION both read serie.duration, so they always show the same
            // value, held in seconds by the time listener.
            EditParameter.EXECUTION_TIME -> {
                CalendarLocale.formatTime(serie.duration)
            }
            EditParameter.REST_TIME -> {
                CalendarLocale.formatTime(serie.rest)
            }
            EditParameter.DISTANCE -> {
                getDistanceText()
            }
            EditParameter.DURATION -> {
                CalendarLocale.formatTime(serie.duration)
            }
            EditParameter.DATE -> {
                // If the stored date throws ParseException, the row shows an empty string instead
                // of failing.
                try {
                    DateFormatter.formatDate(
                        DateUtils.parseDate(serie.datePerformed),
                        regionalConfig.date,
                        timeZone.timeZoneByIana
                    )
                } catch (e: ParseException) {
                    ""
                }
            }
            EditParameter.HOUR -> {
                try {
                    // HOUR uses a fixed 24-hour pattern, while DATE uses the regional date format.
                    // Both apply the IANA time zone.
                    DateFormatter.formatDate(DateUtils.parseDate(serie.datePerformed), "HH:mm", timeZone.timeZoneByIana)
                } catch (e: ParseException) {
                    ""
                }
            }
        }
    }

    /**
     * This does nothing when the row was built without a listener.
     */
    internal fun notifyListener() {
        listener?.apply {
            onSerieUpdated(serie)
        }
    }

    /**
     * The binding is inflated without a parent and filled before its root is added to ly_contents.
     * The !! makes a host view lacking that id throw here.
     */
    fun addParameterView(context: Context, view: View) {
        val parameterLayout = view.findViewById<LinearLayout>(R.id.ly_contents)!!
        val inflater = LayoutInflater.from(view.context)
        val binding = EditParameterBaseBinding.inflate(
            inflater,
            null, false
        )
        binding.titleView.apply {
            val parameterLabel = context.getString(type.labelRes)
            text = parameterLabel
        }
        binding.editText.setText(getValueText(type, context))
        binding.imageView.setImageResource(type.iconRes)

        binding.icon.apply {
            // Editable rows get the row's tint and a ClickActionHandler holding this binding and
            // item. Other rows are greyed and get an ActionClickListener instead.
            if (isEditable) {
                imageTintList = ColorStateList.valueOf(tintColor)
                setOnClickListener(ClickActionHandler(binding, this@EditSerieItem, context, view, 1))

            } else {
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_edit_parameters_active
                    )
                )

                setOnClickListener(ActionClickListener(1, this@EditSerieItem))
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            visibility = if (isHidden) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        parameterLayout.addView(binding.root)
    }

    companion object {
        fun parseDecimal(raw: String): Double {
            val cleaned = raw.replace(",", ".")
                .filter { it.isDigit() || it == '.' }
            return cleaned.toDoubleOrNull() ?: 0.0
        }
    }
}
