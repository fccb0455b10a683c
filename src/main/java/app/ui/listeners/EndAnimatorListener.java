/*
 * Animator listener that hides the held controller's end icon once the animation it is attached to
 * ends; it touches only that controller's text input layout.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndAnimatorListener extends AnimatorListenerAdapter {
    public final InputFieldController target;

    public EndAnimatorListener(InputFieldController inputFieldController) {
        this.target = inputFieldController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.target.textInputLayout.setEndIconVisible(false);
    }
}
