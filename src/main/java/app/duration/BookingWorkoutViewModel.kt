/*
 * Splits header-style text into values with `name=value` parameters, and gathers small shared
 * helpers: Compose UI pieces, checks that a serializer's encoder or decoder is the JSON one, a
 * per-view holder kept in a view tag, and an alignment-line modifier factory. The class itself
 * acts as a token source and as a Task success continuation over Bundles, and four shared
 * instances live in the companion. The parser builds values with `parseParameters`, which reads
 * each parameter through `addParameter` and trims every slice with `substringTrimmed`. Apart from
 * the three remember-style composables, the helpers keep no state between calls.
 */
package app.duration

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DefaultRadioButtonColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import app.components.MarkerObservable
import app.config.TokenSource
import app.layout.AlignmentLineModifier
import app.state.Collection
import app.support.monthTextStyle
import com.google.android.gms.internal.measurement.MeasurementFlagProvider
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.proyecto.elcomplex.tgcustom.R
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Implements three interfaces; none of its overridden methods reads instance state, so every
 * instance gives the same results.
 */
class BookingWorkoutViewModel() : TokenSource, SuccessContinuation<Bundle, Bundle>, MarkerObservable {

    /**
     * The Resources argument is ignored; this only delegates to the no-argument constructor.
     */
    constructor(resources: Resources) : this()

    companion object {
        // Each of the four fields holds its own instance, created once when the companion is
        // initialised and exposed to Java as a static field.
        @JvmField
        val primary = BookingWorkoutViewModel()

        @JvmField
        val secondary = BookingWorkoutViewModel()

        @JvmField
        val tertiary = BookingWorkoutViewModel()

        @JvmField
        val quaternary = BookingWorkoutViewModel()

        // Parses a comma-separated list of values, each followed by optional
        // `;name=value` parameters; values may be quoted.
        @JvmStatic
        fun parseParameters(field: String): List<HeaderValue> {
            // Lazy so that no list is allocated until the first value is found; an empty field
            // returns `emptyList()` instead.
            val items = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
            var index = 0

            // Each pass reads one comma-separated item starting at `index`; a trailing comma ends
            // the loop without adding an empty item, while ",," adds an empty-string value.
            while (index <= field.lastIndex) {
                val parameters = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
                // Marks where the value text stops once the first ';' is seen, so parameters are
                // not part of the value.
                var valueEnd: Int? = null
                var position = index
                ParameterLoop@ while (true) {
                    // Reaching the end closes the last item; for "a;b" this adds value "a" with
                    // parameter b="".
                    if (position > field.lastIndex) {
                        items.value.add(
                            HeaderValue(
                                substringTrimmed(index, valueEnd ?: position, field),
                                if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                        break@ParameterLoop
                    }
                    when (field[position]) {
                        ',' -> {
                            items.value.add(
                                HeaderValue(
                                    substringTrimmed(index, valueEnd ?: position, field),
                                    if (parameters.isInitialized()) parameters.value else emptyList()
                                )
                            )
                            // Steps past the comma so the next item starts after it.
                            position++
                            break@ParameterLoop
                        }
                        ';' -> {
                            // Only the first ';' sets the end, so later parameters do not shorten
                            // the value.
                            if (valueEnd == null)
                                valueEnd = position
                            position++
                            val nameStart = position
                            var j = nameStart
                            // Scans the parameter name until '=', ';', ',' or the end.
                            ValueLoop@ while (true) {
                                if (j > field.lastIndex) {
                                    // A name with no '=' at the end of the field gets an empty
                                    // value.
                                    addParameter(parameters, field, nameStart, j, "")
                                    break@ValueLoop
                                }
                                when (field[j]) {
                                    '=' -> {
                                        // Example "text/html; q=0.8, a": '=' is at 12, so the
                                        // value starts at 13, the unquoted scan stops at the ','
                                        // at 16, q="0.8" is added and position becomes 16, so the
                                        // outer loop then closes "text/html".
                                        val valueStart = j + 1
                                        val (paramEnd, paramValue) = if (field.length == valueStart) {
                                            // '=' as the last character gives an empty value.
                                            valueStart to ""
                                        } else if (field[valueStart] != '"') {
                                            var k = valueStart
                                            // An unquoted value runs to the next ';' or ',' and is
                                            // trimmed.
                                            while (k <= field.lastIndex && field[k] != ';' && field[k] != ',') {
                                                k++
                                            }
                                            k to substringTrimmed(valueStart, k, field)
                                        } else run QuotedValue@{
                                            // A backslash takes the next character literally; an
                                            // unterminated quote keeps its opening quote mark.
                                            val valueBuilder = StringBuilder()
                                            // Starts after the opening quote, so the quote is not
                                            // part of the value.
                                            var k = valueStart + 1
                                            while (k <= field.lastIndex) {
                                                val current = field[k]
                                                // A quote closes the value only when nothing but
                                                // spaces stands between it and the end of the field
                                                // or a ';'.
                                                if (current == '"') {
                                                    var next = k + 1
                                                    while (next < field.length && field[next] == ' ') {
                                                        next++
                                                    }
                                                    if (next == field.length || field[next] == ';') {
                                                        // Resumes just past the closing quote; any spaces
                                                        // after it are then skipped by the outer scan.
                                                        return@QuotedValue (k + 1) to valueBuilder.toString()
                                                    }
                                                }
                                                if (current == '\\' && k < field.lastIndex - 2) {
                                                    valueBuilder.append(field[k + 1])
                                                    k += 2
                                                    continue
                                                }
                                                valueBuilder.append(current)
                                                k++
                                            }
                                            // Here k has reached the field length, so parsing of
                                            // the whole field ends after this parameter.
                                            k to ("\"" + valueBuilder.toString())
                                        }
                                        addParameter(parameters, field, nameStart, j, paramValue)
                                        position = paramEnd
                                        // Re-enters the item loop at the character after the
                                        // value, which may be ';', ',' or the end.
                                        continue@ParameterLoop
                                    }
                                    ';', ',' -> {
                                        // A name without '=' ends at the delimiter and gets an
                                        // empty value.
                                        addParameter(parameters, field, nameStart, j, "")
                                        break@ValueLoop
                                    }
                                    else -> j++
                                }
                            }
                            // Leaves `position` on the delimiter so the item loop handles it.
                            position = j
                        }
                        else -> position++
                    }
                }
                // The next item starts where this one stopped, just after its comma or at the end.
                index = position
            }
            return if (items.isInitialized()) items.value else emptyList()
        }

        // Parameters with a blank name are skipped.
        @JvmStatic
        fun addParameter(
            parameters: Lazy<ArrayList<HeaderValueParam>>,
            text: String,
            start: Int,
            end: Int,
            value: String,
        ) {
            val name = substringTrimmed(start, end, text)
            // Blank or whitespace-only names are dropped, so "a; =x" or "a;;" adds no parameter.
            if (name.isEmpty()) {
                return
            }
            // Reading `value` here is what first allocates the parameter list.
            parameters.value.add(HeaderValueParam(name, value))
        }

        @JvmStatic
        fun substringTrimmed(start: Int, end: Int, text: String): String {
            // `start` and `end` follow `substring` rules: `end` is exclusive and out-of-range
            // bounds throw.
            return text.substring(start, end).trim()
        }

        @Composable
        @JvmStatic
        fun MonthHeader(monthText: String) {
            // A full-width band in a color resource, with the month text centred both ways.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 18dp vertical padding sets the band's height around the text.
                Text(
                    text = monthText,
                    modifier = Modifier.padding(vertical = 18.dp),
                    style = monthTextStyle(),
                )
            }
        }

        @Composable
        @JvmStatic
        fun rememberCollection(): Collection {
            val initialIndex = 0
            // `Collection.Saver` lets the state be restored after recreation; the index 0 is used
            // only when no saved state exists.
            return rememberSaveable(saver = Collection.Saver) { Collection(initialIndex) }
        }

        @JvmStatic
        fun Encoder.requireJsonEncoder() {
            // Only checks the type and returns nothing; a non-JSON encoder throws an
            // IllegalStateException naming its class.
            if ((this as? JsonEncoder) == null) {
                throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${this::class}")
            }
        }

        @JvmStatic
        fun Decoder.requireJsonDecoder(): JsonDecoder {
            // Returns the same decoder cast to JsonDecoder, so callers can use JSON-specific
            // reads.
            return this as? JsonDecoder
                ?: throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${this::class}")
        }

        @Composable
        @JvmStatic
        fun rememberTintColors(
            contentColor: Color = MaterialTheme.colors.secondary,
            containerColor: Color =
                MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            disabledContainerColor: Color =
                MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        ): RadioButtonColors {
            // Keyed on all three colors, so a new color object is built only when one of them
            // changes between recompositions.
            return remember(contentColor, containerColor, disabledContainerColor) {
                DefaultRadioButtonColors(contentColor, containerColor, disabledContainerColor)
            }
        }

        @JvmStatic
        fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
            // The cast throws if the tag holds some other type; a null tag falls through to
            // creating a holder.
            return (getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?)
                ?: PoolingContainerListenerHolder().also {
                    // Storing the new holder in the tag makes later calls on the same view return
                    // that same instance.
                    setTag(R.id.pooling_container_listener_holder_tag, it)
                }
        }

        @JvmStatic
        fun alignmentLineOffset(
            alignmentLine: AlignmentLine,
            before: Float = Float.NaN,
            after: Float = Float.NaN,
        ): Modifier {
            // `before` and `after` default to NaN and are passed through unchanged.
            return AlignmentLineModifier(alignmentLine, before, after)
        }
    }

    override fun fetchToken(): Any {
        // Reads the flag value from the provider's current instance on each call; nothing is
        // cached here.
        return MeasurementFlagProvider.instance.get().flagValue()
    }

    // A bundle that carries a messenger yields an empty result.
    override fun then(src: Bundle?): Task<Bundle> {
        val message = src
        // The bundle passes through unchanged, including a null one, unless it holds the
        // "google.messenger" key.
        val parsed = if (message != null && message.containsKey("google.messenger")) null else message
        // The returned task is already complete, so continuations chained on it run without
        // waiting.
        return Tasks.forResult<Bundle>(parsed)
    }
}
