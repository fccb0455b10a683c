package app.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class RunAndHideOnAnimationEnd(
    private val view: ViewGroup,
    private val callback: BookingDetailCallback?
    ) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * The callback runs before the view is hidden, so onAnimationFinished still sees the view as visible; a
     * null callback only hides it.
     */
    override fun onAnimationEnd(animation: Animation?) {
        callback?.onAnimationFinished()
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
