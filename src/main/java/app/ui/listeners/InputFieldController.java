/*
 * Drives an end icon of a text input layout. The icon is wanted only while the attached edit text
 * or the icon has focus and the text is non-empty, and animateIcon moves it between shown and
 * hidden. setUp builds the two animations that animateIcon starts and cancels, so setUp must run
 * before refreshState, setChecked or animateIcon are called.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.animation.TimeInterpolator;
import android.widget.EditText;

import com.proyecto.elcomplex.tgcustom.R;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldController extends EndIconDelegate {
    public EditText editText;
    public AnimatorSet animatorSet;
    public ValueAnimator fadeOutAnimator;
    
    public final ViewClickListener iconClickListener = new ViewClickListener(0, this);
    /**
     * One instance serves as both the edit text focus listener and the icon focus listener.
     */
    public final FocusChangeListener iconFocusListener = new FocusChangeListener(this);

    public InputFieldController(TextInputLayout endLayout) {
        super(endLayout);
    }

    @Override
    public final void refreshState() {
        // With suffix text present, refreshes leave the icon alone; setChecked acts only in that
        // case.
        if (endLayout.getSuffixText() != null) return;
        animateIcon(isClearIconVisible());
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return iconFocusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return iconClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return iconFocusListener;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Visibility is set at once, without animation; for example, attaching an empty field
        // hides the icon.
        textInputLayout.setEndIconVisible(isClearIconVisible());
    }

    @Override
    public final void setChecked(boolean visible) {
        if (endLayout.getSuffixText() == null) return;
        animateIcon(visible);
    }

    @Override
    public final void setUp() {
        // The show set scales from 0.8 to 1.0 over 150 ms while alpha rises from 0 to 1 over 100
        // ms, so the fade finishes first.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        scaleAnimator.setDuration(150L);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        fadeInAnimator.setInterpolator(linearInterpolator);
        fadeInAnimator.setDuration(100L);
        fadeInAnimator.addUpdateListener(new AlphaUpdateListener(this));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(scaleAnimator, fadeInAnimator);
        this.animatorSet.addListener(new StartAnimatorListener(this));
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.fadeOutAnimator = fadeOut;
        fadeOut.setInterpolator(linearInterpolator);
        this.fadeOutAnimator.setDuration(100L);
        this.fadeOutAnimator.addUpdateListener(new AlphaUpdateListener(this));
        this.fadeOutAnimator.addListener(new EndAnimatorListener(this));
    }

    @Override
    public final void postUpdate() {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.post(new androidx.compose.ui.platform.IndexedRunnable(5, this));
        }
    }

    public final void animateIcon(boolean show) {
        // Jump straight to the end state when the icon is already in the requested state.
        boolean skipAnimation = endLayout.isEndIconVisible() == show;
        // A show request while the show set is running is ignored rather than restarting it; a
        // hide request always cancels the show set and starts the fade-out.
        if (show && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            if (skipAnimation) {
                this.animatorSet.end();
            }
        } else if (!show) {
            this.animatorSet.cancel();
            this.fadeOutAnimator.start();
            if (skipAnimation) {
                this.fadeOutAnimator.end();
            }
        }
    }

    public final boolean isClearIconVisible() {
        EditText editText = this.editText;
        // For example, a focused field holding one character gives true, and clearing it gives
        // false; with no edit text attached the result is always false.
        return editText != null && (editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
