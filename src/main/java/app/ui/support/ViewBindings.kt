/*
 * Gathers static helpers and a stateless class whose interface overrides return fixed answers. The
 * helpers do not depend on one another. They cover UTF-8 validation, binary search, clamping,
 * interpolation and int packing; Bundle reading and writing; text measurement and styling that
 * turns annotated text into Android spans; MediaFormat setup; and ASCII case conversion. The only
 * shared state is the companion's constants: two instances of the class, empty arrays, attribute
 * id arrays and the lock symbols with their wrapped forms. No method needs another to be called
 * first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.support

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.u0_2
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.MutexImpl
import app.navigation.routes.ComposableContentWrapper
import app.navigation.routes.NavRoute
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps no fields and answers each interface call with a fixed result: e is always true, d always
 * false and c always 0, b does nothing, and g only calls clear on the object passed in.
 */
@Suppress("RedundantOverride", "LocalVariableName")
class ViewBindings() : a2.j_2.a_2, cb.h2_2, g9.a0_2, n1.a1_2 {

    /**
     * The context is ignored, so this constructor yields the same stateless object as the
     * no-argument one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()

    final override fun e(): Boolean {
        return true
    }

    final override fun b() {}

    final override fun c(j: Long): Int {
        return 0
    }

    final override fun a(): Any? {
        cb.k2_2.a
        val masterImage = k9_2.w
        return masterImage.a().G()
    }

    /**
     * Ignores putToItem and mode, stores 4 in the buffer's v field and returns -4 on every call,
     * so repeated calls always give the same outcome.
     */
    final override fun f(putToItem: k1.f_2, buffer: DecoderInputBuffer, mode: Int): Int {
        buffer.v = 4
        return -4
    }

    final override fun d(position: Any?, positionUs: Any?): Boolean {
        return false
    }

    final override fun g(slotIds: n1.a1_2.a_2) {
        slotIds.clear()
    }

    companion object {
        /**
         * Two distinct instances of a stateless class: they behave the same, but === between them
         * is false.
         */
        @JvmField
        val DEFAULT_INSTANCE: ViewBindings = ViewBindings()

        @JvmField
        val SHARED_INSTANCE: ViewBindings = ViewBindings()

        /**
         * Zero-length arrays cannot be changed, so these single instances can be handed out
         * wherever an empty array is needed.
         */
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)

        /**
         * If this array is passed to obtainStyledAttributes, each attribute's position here is the
         * index used to read it from the returned TypedArray, so inserting or reordering entries
         * shifts those indices; the same holds for the two arrays below.
         */
        @JvmField
        val FRAMING_RECT_ATTRS = intArrayOf(
            R.attr.zxing_framing_rect_height,
            R.attr.zxing_framing_rect_width,
            R.attr.zxing_preview_scaling_strategy,
            R.attr.zxing_use_texture_view
        )

        @JvmField
        val VIEW_FINDER_ATTRS = intArrayOf(
            R.attr.zxing_possible_result_points,
            R.attr.zxing_result_view,
            R.attr.zxing_viewfinder_laser,
            R.attr.zxing_viewfinder_laser_visibility,
            R.attr.zxing_viewfinder_mask
        )

        @JvmField
        val SCANNER_LAYOUT_ATTRS = intArrayOf(
            R.attr.zxing_scanner_layout
        )

        /**
         * A Symbol is matched by identity, so code testing for these states must compare against
         * these exact objects; a new Symbol with the same name would not match.
         */
        @JvmField
        val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")

        @JvmField
        val LOCKED = Symbol("LOCKED")

        @JvmField
        val UNLOCKED = Symbol("UNLOCKED")

        /**
         * LOCKED_MUTEX and UNLOCKED_MUTEX wrap the LOCKED and UNLOCKED symbols in b_2 once, here,
         * and are shared from then on.
         */
        @JvmField
        val LOCKED_MUTEX = kotlinx.coroutines.sync.b_2(LOCKED)

        @JvmField
        val UNLOCKED_MUTEX = kotlinx.coroutines.sync.b_2(UNLOCKED)

        /**
         * Delegates to g.a_2.a and turns a null result into an IllegalStateException naming resId,
         * so callers get either a non-null Drawable or an exception.
         */
        @JvmStatic
        fun getDrawableOrThrow(context: Context, resId: Int): Drawable {
            val result = g.a_2.a(context, resId)
            return checkNotNull(result) {
                "Invalid resource ID: $resId".toString()
            }
        }

        /** Checks whether the bytes between [index] and [limit] form well-formed UTF-8. */
        @JvmStatic
        fun isUtf8(bytes: ByteArray, index: Int, limit: Int): Boolean {
            // Shadows the parameter so the scan can advance through the range.
            var index = index
            // Signed bytes from 0 to 127 are single-byte ASCII, so this fast path skips them
            // without further checks.
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                // Lead bytes are read as signed values. Below -32 means 0xC0 to 0xDF (two bytes),
                // below -16 means 0xE0 to 0xEF (three bytes), and any other negative value means
                // 0xF0 to 0xFF (four bytes). Non-negative bytes pass as ASCII.
                val byte0 = bytes[index++].toInt()
                if (byte0 < 0) {
                    when {
                        byte0 < -32 -> {
                            // A two-byte lead at the very end of the range has no room for its
                            // continuation, so the range is rejected.
                            if (index >= limit) {
                                return false
                            }
                            // Leads under -62 (0xC2) are refused: 0xC0 and 0xC1 would be overlong,
                            // and 0x80 to 0xBF are stray continuation bytes. The next byte must be
                            // a continuation, from -128 to -65 (0x80 to 0xBF).
                            if (byte0 < -62 || bytes[index++] > -65) {
                                return false
                            }
                        }
                        byte0 < -16 -> {
                            // With fewer than two bytes left the sequence is cut short, and the
                            // answer depends on s8_2.d returning 0 for the rest of the range.
                            if (index >= limit - 1) {
                                return s8_2.d(bytes, index, limit) == 0
                            }
                            val byte1 = bytes[index++].toInt()
                            // After 0xE0 (-32) the second byte must be at least 0xA0 (-96) to
                            // avoid an overlong form. After 0xED (-19) it must stay below 0xA0,
                            // which refuses the UTF-16 surrogate range U+D800 to U+DFFF. The third
                            // byte must be a continuation.
                            if (byte1 > -65 ||
                                (byte0 == -32 && byte1 < -96) ||
                                (byte0 == -19 && byte1 >= -96) ||
                                bytes[index++] > -65
                            ) {
                                return false
                            }
                        }
                        else -> {
                            if (index >= limit - 2) {
                                return s8_2.d(bytes, index, limit) == 0
                            }
                            val byte1 = bytes[index++].toInt()
                            // The shift places the lead's low four bits above the second byte's
                            // offset from 0x90, so one test rejects overlong forms, code points
                            // above U+10FFFF and leads of 0xF5 and up. For example, F0 90 gives 0
                            // and passes, F0 8F gives -1 and fails, F4 8F gives 0 and passes, and
                            // F4 90 gives 1 and fails.
                            if (byte1 > -65 ||
                                (((byte0 shl 28) + (byte1 + 112)) shr 30) != 0 ||
                                bytes[index++] > -65 ||
                                bytes[index++] > -65
                            ) {
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun packTwoInts(first: Int, second: Int): Long {
            // Puts first in the high 32 bits and second in the low 32 bits. Masking second stops a
            // negative value from sign-extending over first, so (1, -1) gives 0x00000001FFFFFFFF.
            return (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun toTextUnit(packedValue: Long): Long {
            // The arithmetic shift brings back the high half with its sign, matching packTwoInts.
            // The whole packed value also goes to h2.i_2.b, and both results are passed to
            // a1.g_2.j.
            return a1.g_2.j((packedValue shr 32).toInt(), h2.i_2.b(packedValue))
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is tested first, so if min exceeds max the result is min: clamp(5, 10, 0)
            // returns 10.
            if (value < min) {
                return min
            } else if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // fraction is not clamped. 0 gives start, 1 gives exactly stop, and values outside 0
            // to 1 extrapolate; lerp(10, 20, 0.25) = 0.75 * 10 + 0.25 * 20 = 12.5.
            return (1 - fraction) * start + fraction * stop
        }

        @JvmStatic
        fun getTypedValueOrDefault(
            bundle: Bundle,
            key: String,
            type: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A missing key and a key stored with null both return defaultValue without any type
            // check.
            val valueFromBundle: Any = bundle[key] ?: return defaultValue

            // isAssignableFrom accepts subclasses. type must be a boxed class such as
            // java.lang.Long, because a primitive class is never assignable from a value read out
            // of a Bundle.
            if (!type.isAssignableFrom(valueFromBundle.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key,
                        type.canonicalName,
                        valueFromBundle.javaClass.canonicalName
                    )
                )
            }

            return valueFromBundle
        }

        @JvmStatic
        fun getObjectFromJson(bundle: Bundle, key: String, cls: Class<*>): Any? {
            // A missing key, or one holding a non-String value, yields null before Gson is used.
            // Malformed JSON makes fromJson throw, and a new Gson is built on every call.
            val jsonString = bundle.getString(key) ?: return null
            return Gson().fromJson(jsonString, cls)
        }

        @JvmStatic
        fun recordException(
            exception: Exception,
            customKeys: Map<String, String>?
        ) {
            // Custom keys reach the logger before implementation.b receives the exception. With
            // null customKeys, only the exception is handed over.
            val implementation = ad.f_2.a()
            if (customKeys != null) {
                // Copies the caller's map into a new HashMap before handing it to dq.b.
                val attributesToReport = HashMap<String, String>()
                for ((key, value) in customKeys) {
                    attributesToReport[key] = value
                }
                val logger = implementation.a.f
                val dq = logger.d
                dq.b(attributesToReport)
                // Collections.unmodifiableMap is a read-only view over dq.a, not a copy, so later
                // changes to dq.a show through in what ed.v_2 receives.
                val unmodifiableMap = Collections.unmodifiableMap(dq.a)
                logger.e_3.a(ed.v_2(logger, unmodifiableMap))
            }
            implementation.b(exception)
        }

        @JvmStatic
        fun putValueInBundle(bundle: Bundle, value: Any) {
            // Every branch writes the key "value" and replaces any earlier entry. Only Double and
            // Long keep a numeric type, so an Int 5 is stored as the string "5".
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        @JvmStatic
        fun getDensity(context: Context): h2.c_2 = h2.c_2(
            context.resources.displayMetrics.density,
            context.resources.configuration.fontScale
        )

        @JvmStatic
        fun c4.a0_2.setNavigationContent(navCommand: NavRoute, content: q0.a_2) {
            // Passes this receiver, navCommand's route pattern and named arguments, and the
            // content to vc.a_2.s; the content is first wrapped in ComposableContentWrapper and
            // then through a3.b_2.x.
            val arguments = navCommand.namedNavArguments
            val composableContent = a3.b_2.x(-1309631232, ComposableContentWrapper(content), true)
            vc.a_2.s(this, navCommand.routePattern, arguments, composableContent, 4)
        }

        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View): View? {
            // Only the children are searched, so view itself is never returned even when its id
            // matches, and a non-ViewGroup gives null. Each child's findViewById covers that child
            // and its descendants, and the first match in child order wins.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val foundView = view.getChildAt(i).findViewById<View>(id)
                    if (foundView != null) {
                        return foundView
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun measureTextBounds(text: TextPaint, str: CharSequence, start: Int, end: Int): Rect {
            if (str is Spanned) {
                val spannedString: Spanned = str

                // Starting the search one before start lets a span boundary at start itself count.
                // Only when the first boundary found is end does the code skip to the single
                // measurement at the bottom.
                if (spannedString.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    // We have metric-affecting spans, so we can't take the shortcut.

                    val result = Rect()
                    val tmpRect = Rect()
                    // Copy to allow updateMeasureState to override things.
                    val tmpPaint = TextPaint()

                    var spanStart: Int
                    var spanEnd = start

                    // Each pass measures one run between consecutive span transitions; a span over
                    // 3 to 5 inside the range 0 to 8 gives runs 0 to 3, 3 to 5 and 5 to 8.
                    while ((spanEnd.also { spanStart = it }) < end) {
                        spanEnd = spannedString.nextSpanTransition(
                            spanStart, end,
                            MetricAffectingSpan::class.java
                        )

                        val spans =
                            spannedString.getSpans(spanStart, spanEnd, MetricAffectingSpan::class.java)

                        // Resetting tmpPaint from text for every run keeps one run's span changes
                        // from leaking into the next.
                        tmpPaint.set(text)
                        for (span in spans) {
                            // We can skip empty spans, they have no impact on the paint.
                            if (spannedString.getSpanStart(span) != spannedString.getSpanEnd(span)) {
                                span.updateMeasureState(tmpPaint)
                            }
                        }

                        // On API 29 and up the CharSequence goes to w1.k_2.a. Older levels measure
                        // a String copy, whose indices match str, while the span effects are
                        // already applied to tmpPaint.
                        if (Build.VERSION.SDK_INT >= 29) {
                            w1.k_2.a(tmpPaint, str, spanStart, spanEnd, tmpRect)
                        } else {
                            tmpPaint.getTextBounds(str.toString(), spanStart, spanEnd, tmpRect)
                        }

                        // Runs are laid side by side: widths add up, and the box takes the highest
                        // top and the lowest bottom. result starts at all zeros, so it always
                        // includes the baseline origin. Two runs 30 and 20 wide, with tops -12 and
                        // -15 and bottoms 3 and 2, give (0, -15, 50, 3).
                        result.right += tmpRect.width()
                        result.top = min(result.top, tmpRect.top)
                        result.bottom = max(result.bottom, tmpRect.bottom)
                    }

                    return result
                }
            }

            // When str is not Spanned or has no metric-affecting span boundary in the range, the
            // range is measured once with the caller's paint.
            val result = Rect()

            if (Build.VERSION.SDK_INT >= 29) {
                w1.k_2.a(text, str, start, end, result)
            } else {
                text.getTextBounds(str.toString(), start, end, result)
            }

            return result
        }

        @JvmStatic
        fun maybeSetInteger(format: MediaFormat, key: String, value: Int) {
            // -1 marks a value that is not set.
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        @JvmStatic
        fun setCsdBuffers(format: MediaFormat, list: List<*>) {
            for (i in list.indices) {
                // Each element must be a ByteArray or the cast throws. ByteBuffer.wrap shares the
                // array rather than copying it, and x3_2.c builds each key from "csd-" and the
                // element's index.
                format.setByteBuffer(x3_2.c(15, "csd-", i), ByteBuffer.wrap(list[i] as ByteArray))
            }
        }

        @JvmStatic
        fun binarySearchInts(a: IntArray, size: Int, value: Int): Int {
            // a must be ascending over its first size entries. The result is the index of a match
            // (any one, if duplicates exist) or the bitwise inverse of the insertion point.
            // Searching [10, 20, 30] for 25 ends with lo at 2 and returns -3; an empty range
            // returns -1.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // ushr keeps the midpoint correct even when lo + hi overflows Int.
                val mid = (lo + hi).ushr(1)
                val midVal = a[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid // value found
                }
            }
            // A miss always gives a negative result, so callers tell hits from misses by sign and
            // recover the insertion point with inv().
            return lo.inv() // value not present
        }

        @JvmStatic
        fun binarySearchLongs(a: LongArray, size: Int, value: Long): Int {
            // Same contract and midpoint handling as binarySearchInts, over a LongArray.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi).ushr(1)
                val midVal = a[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid // value found
                }
            }
            return lo.inv() // value not present
        }

        @JvmStatic
        fun createMutex(): MutexImpl = MutexImpl(false)

        @JvmStatic
        fun loadTypeface(context: Context, key: a2.i0_2): Typeface {
            // On API 26 and up the whole key goes to a2.k0_2.a.a. Older levels pass only key.a to
            // a3.g_2.b, and a null result there throws NullPointerException.
            return if (Build.VERSION.SDK_INT >= 26) {
                a2.k0_2.a.a(
                    context,
                    key
                )
            } else {
                a3.g_2.b(
                    context,
                    key.a
                )!!
            }
        }

        /** Fills every attribute that the style leaves unspecified with its default. */
        @JvmStatic
        fun resolveTextStyle(
            style: v1.x_2,
            direction: h2.j_2,
        ): v1.x_2 {
            // Null attributes take fixed defaults, while font size and letter spacing are replaced
            // when ja.a_2.R holds for them rather than on null.
            val spanStyleA = style.a
            val color = spanStyleA.a.c(v1.s_2.v)
            val fontSize = if (ja.a_2.R(spanStyleA.b_4)) v1.t_2.a else spanStyleA.b_4
            val fontWeight = spanStyleA.c ?: a2.a0_2.H
            val fontStyle = a2.w_2(spanStyleA.d?.a ?: 0)
            val fontSynthesis = a2.x_2(spanStyleA.e?.a ?: 1)
            val fontFamily = spanStyleA.f ?: a2.k_2.v
            val fontFeatureSettings = spanStyleA.g ?: ""
            val letterSpacing = if (ja.a_2.R(spanStyleA.h)) v1.t_2.b else spanStyleA.h
            val baselineShift = g2.a_2(spanStyleA.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyleA.j ?: g2.n_2.c
            // With no locale list set, one is built from c2.h_2.a.b() in its own order, with each
            // entry wrapped in c2.d_2.
            var localeList = spanStyleA.k
            if (localeList == null) {
                val platformLocales = c2.h_2.a.b()
                val locales = ArrayList<c2.d_2>(platformLocales.size)
                for (i in 0 until platformLocales.size) {
                    locales.add(c2.d_2(platformLocales[i]))
                }
                localeList = c2.e(locales)
            }
            // A background equal to z0.r_2.h is swapped for v1.t_2.c; any other value is kept.
            val background = if (spanStyleA.l == z0.r_2.h) v1.t_2.c else spanStyleA.l
            val textDecoration = spanStyleA.m ?: g2.i_2.b
            val shadow = spanStyleA.n ?: z0.i0_2.d
            val spanStyle = v1.r_2(
                color,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                spanStyleA.o
            )

            val paragraphStyleB = style.b
            val textAlign = g2.h_2(paragraphStyleB.a?.a ?: 5)
            val textDirection = paragraphStyleB.b
            // A text direction of 3, or a missing one, is resolved from direction's ordinal: 3
            // maps ordinal 0 to 4 and 1 to 5, and null maps 0 to 1 and 1 to 2. Any other stored
            // value is kept, and an ordinal past 1 throws NoWhenBranchMatchedException.
            val resolvedDirection = if (textDirection != null && textDirection.a == 3) {
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == null) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                textDirection.a
            }
            // Line height uses the same ja.a_2.R test as font size, while paragraphStyleB.e and f
            // pass through unchanged.
            val lineHeight = if (ja.a_2.R(paragraphStyleB.c)) v1.l_2.a else paragraphStyleB.c
            val textIndent = paragraphStyleB.d ?: g2.o.c
            val lineBreak = paragraphStyleB.g ?: g2.e.d
            val hyphens = paragraphStyleB.h ?: g2.d_2.a
            val paragraphStyle = v1.k_2(
                textAlign,
                g2.j_2(resolvedDirection),
                lineHeight,
                textIndent,
                paragraphStyleB.e,
                paragraphStyleB.f,
                lineBreak,
                hyphens
            )
            // style.c is carried over as is.
            return v1.x_2(spanStyle, paragraphStyle, style.c)
        }

        @JvmStatic
        fun setSpansFromAnnotatedText(
            text: v1.b_2,
            density: h2.b_2,
            fontFamilyResolver: a2.k_2.a_2
        ): SpannableString {
            // Span styles are applied first, then TTS annotations, then URL annotations. Each span
            // uses SPAN_EXCLUSIVE_EXCLUSIVE, so it does not grow when text is inserted at its
            // edges.
            val spanned = SpannableString(text.v)
            val spanStyles = text.w
            for (i in spanStyles.indices) {
                val span = spanStyles[i]
                val style = span.a
                val start = span.b
                val end = span.c
                val color = style.a()
                val size = style.b_4
                val foreground = if (z0.r_2.c(color, style.a())) {
                    style.a
                } else if (color != z0.r_2.h) {
                    g2.c_2(color)
                } else {
                    g2.k_2.a_2.a
                }
                b0.e.v(spanned, foreground.b(), start, end)
                b0.e.w(spanned, size, density, start, end)
                val weight = style.c
                val fontStyle = style.d
                // A StyleSpan is added only when weight or style is set. A missing weight falls
                // back to a2.a0_2.H and a missing style to 0 before u0_2.e0 combines them.
                if (weight != null || fontStyle != null) {
                    val resolvedWeight = weight ?: a2.a0_2.H
                    val styleValue = fontStyle?.a ?: 0
                    val typefaceStyle = u0_2.e0(resolvedWeight, styleValue)
                    spanned.setSpan(StyleSpan(typefaceStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val decoration = style.m
                if (decoration != null) {
                    val mask = decoration.a
                    // Decoration bits are tested separately, so both spans can apply: mask 1 adds
                    // an underline, 2 a strikethrough and 3 both.
                    if ((1 or mask) == mask) {
                        spanned.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if ((2 or mask) == mask) {
                        spanned.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                val scale = style.j
                if (scale != null) {
                    spanned.setSpan(ScaleXSpan(scale.a), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                b0.e.x(spanned, style.k, start, end)
                b0.e.u(spanned, style.l, start, end)
            }

            val annotations = text.y

            val textLength = text.length
            // Matching annotations are gathered first and turned into spans in a second pass.
            // Every entry is cast to v1.b_2.b_3, so any other element type throws
            // ClassCastException.
            val ttsAnnotations = ArrayList<Any?>(annotations.size)
            for (i in annotations.indices) {
                val item = annotations[i]
                val range = item as v1.b_2.b_3<*>
                // Only v1.y_2 payloads for which v1.c_2.b(0, textLength, start, end) holds are
                // kept.
                if (range.a is v1.y_2 && v1.c_2.b(0, textLength, range.b, range.c)) {
                    ttsAnnotations.add(item)
                }
            }
            for (ttsIndex in ttsAnnotations.indices) {
                val annotation = ttsAnnotations[ttsIndex] as v1.b_2.b_3<*>
                val ttsAnnotation = annotation.a as v1.y_2
                // Only v1.a0_2 becomes a verbatim TtsSpan; any other v1.y_2 throws
                // NoWhenBranchMatchedException.
                if (ttsAnnotation !is v1.a0_2) {
                    throw NoWhenBranchMatchedException()
                }
                val ttsSpan = TtsSpan.VerbatimBuilder(ttsAnnotation.a).build()
                spanned.setSpan(ttsSpan, annotation.b, annotation.c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val urlTextLength = text.length
            val urlAnnotations = ArrayList<Any?>(annotations.size)
            for (i in annotations.indices) {
                val item = annotations[i]
                val range = item as v1.b_2.b_3<*>
                // Same filter as the TTS pass, but keeping v1.z_2 payloads, each of which becomes
                // a URLSpan.
                if (range.a is v1.z_2 && v1.c_2.b(0, urlTextLength, range.b, range.c)) {
                    urlAnnotations.add(item)
                }
            }
            for (urlIndex in urlAnnotations.indices) {
                val annotation = urlAnnotations[urlIndex] as v1.b_2.b_3<*>
                val url = annotation.a as v1.z_2
                val urlSpan = URLSpan(url.a)
                spanned.setSpan(urlSpan, annotation.b, annotation.c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spanned
        }

        @JvmStatic
        fun toAsciiUpperCase(value: String): String {
            // Only ASCII a to z change, so other letters pass through untouched whatever the
            // locale: "abC1" becomes "ABC1".
            val firstLowerIndex = value.indexOfFirst { it in 'a'..'z' }
            // With nothing to change, the same String instance is returned without allocating.
            if (firstLowerIndex == -1) return value // early return
            return buildString(value.length) {
                // Characters before the first lowercase letter need no change and are copied in
                // one append.
                append(value, 0, firstLowerIndex)
                for (i in firstLowerIndex until value.length) {
                    val char = value[i]
                    append(if (char in 'a'..'z') 'A' + (char - 'a') else char)
                }
            }
        }

        @JvmStatic
        fun toAsciiLowerCase(value: String): String {
            // Mirrors toAsciiUpperCase: only A to Z change, the input itself comes back when none
            // occur, and "aBc" becomes "abc".
            val firstUpperIndex = value.indexOfFirst { it in 'A'..'Z' }
            if (firstUpperIndex == -1) return value
            return buildString(value.length) {
                append(value, 0, firstUpperIndex)
                for (i in firstUpperIndex until value.length) {
                    val char = value[i]
                    append(if (char in 'A'..'Z') 'a' + (char - 'A') else char)
                }
            }
        }


    }

}
