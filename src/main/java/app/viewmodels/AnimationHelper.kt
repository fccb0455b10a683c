package app.viewmodels

import android.view.View
import android.view.animation.AnimationUtils

/**
 * Starts a view's entry animation (app/shop/categories/FragmentResultCallback fades a list in with it).
 * Written from its caller.
 */
object AnimationHelper {

    /**
     * Plays the animation [animRes] on [view] after [delay] milliseconds; [name] names the view in the
     * error thrown when it is missing.
     */
    @JvmStatic
    fun animateView(view: View?, name: String, animRes: Int, delay: Int) {
        checkNotNull(view) { name }
        val animation = AnimationUtils.loadAnimation(view.context, animRes)
        animation.startOffset = delay.toLong()
        view.startAnimation(animation)
    }
}
