package ui.callbacks

import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

/**
 * A list shown with an animation once its adapter is set (written from its callers, the dispatchers' cases:
 * app/callbacks3 CallbackDispatcher's animateView, FragmentCallback's runAnimation, WorkoutEventListener's
 * startAnimation). [name] is the view's name in the caller (its message when the view is missing);
 * [startOffset] delays the animation, in milliseconds.
 */
object HashUtils {

    @JvmStatic
    fun startAnimation(view: View?, name: String, @AnimRes animation: Int, startOffset: Int) {
        checkNotNull(view) { "$name must not be null" }
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animation).also { it.startOffset = startOffset.toLong() })
    }

    @JvmStatic
    fun animateView(view: View?, name: String, @AnimRes animation: Int, startOffset: Int) =
        startAnimation(view, name, animation, startOffset)

    @JvmStatic
    fun runAnimation(view: View?, name: String, @AnimRes animation: Int, startOffset: Int) =
        startAnimation(view, name, animation, startOffset)
}
