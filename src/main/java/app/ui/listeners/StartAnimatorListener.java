/*
 * Animator listener that makes the held controller's end icon visible as soon as the animation it
 * is attached to starts, so the icon can be seen while it runs.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StartAnimatorListener extends AnimatorListenerAdapter {
    public final InputFieldController target;

    public StartAnimatorListener(InputFieldController inputFieldController) {
        this.target = inputFieldController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.target.textInputLayout.setEndIconVisible(true);
    }
}
