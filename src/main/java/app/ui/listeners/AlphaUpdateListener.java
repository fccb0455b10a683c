/*
 * Sets the controller's end icon opacity to each frame's value, so the icon fades in step with the
 * animator.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

/**
 * Fades the clear icon with the animator's value.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InputFieldController target;

    public AlphaUpdateListener(InputFieldController inputFieldController) {
        this.target = inputFieldController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type fails this cast.
        this.target.endIconView.setAlpha((Float) animator.getAnimatedValue());
    }
}
