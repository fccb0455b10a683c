package app.ui.listeners;

import android.animation.ValueAnimator;

/**
 * Scales the clear icon with the animator's value, the same on both axes.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InputFieldController target;

    public ScaleUpdateListener(InputFieldController inputFieldController) {
        this.target = inputFieldController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = (Float) animator.getAnimatedValue();
        this.target.endIconView.setScaleX(scale);
        this.target.endIconView.setScaleY(scale);
    }
}
