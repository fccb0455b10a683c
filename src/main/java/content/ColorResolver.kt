/*
 * Thin wrappers over ContextCompat that resolve a colour or drawable resource for a context.
 * @JvmStatic lets Java call them without going through INSTANCE.
 */
package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** A drawable of the context's theme (app.callbacks2.FragmentCallback's call buttons). */
    object DrawableHelper {
        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
    }
}
