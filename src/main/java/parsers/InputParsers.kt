package parsers

import android.widget.EditText

/**
 * Reads the numbers of the weighing form's fields, in the app's units (kg, cm); an empty or
 * unreadable field gives 0, which no range accepts.
 */
object InputParsers {
    private const val POUNDS_PER_KILOGRAM = 2.20462
    private const val CENTIMETERS_PER_INCH = 2.54

    /** A decimal number; "," and "." both read as the decimal separator. */
    fun parseDecimal(field: EditText): Double =
        field.text.toString().trim().replace(',', '.').toDoubleOrNull() ?: 0.0

    /** A weight in kg; with [imperial] the field holds pounds. */
    fun parseWeight(field: EditText, imperial: Boolean): Double =
        parseDecimal(field).let { if (imperial) it / POUNDS_PER_KILOGRAM else it }

    /** A height in whole cm. */
    fun parseHeight(field: EditText): Int = Math.round(parseDecimal(field)).toInt()

    /** A height given in feet and inches, in whole cm. */
    fun parseImperialHeight(feet: EditText, inches: EditText): Int =
        Math.round((parseDecimal(feet) * 12 + parseDecimal(inches)) * CENTIMETERS_PER_INCH).toInt()
}
