/*
 * Reacts to every value change of a Material slider in the poll dialog: it enables the dialog's
 * button and passes the new value, cut to an int, to the fragment as the selected index. The
 * fragment's binding must already be set, otherwise the change throws before anything is updated.
 */
package app.poll;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.AbstractPollSliderBinding;

public final class SliderChangeListener implements Slider.OnChangeListener {
    /**
     * The fragment whose binding and selection this listener updates, fixed when the listener is
     * built.
     */
    public final PollDialogFragment fragment;

    public SliderChangeListener(PollDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.slider.Slider.OnChangeListener
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        // Forces class initialization of the fragment.
        int initTrigger = PollDialogFragment.NO_VALUE;
        PollDialogFragment pollDialogFragment = this.fragment;
        // Throws NullPointerException if the fragment or the slider argument is null.
        Intrinsics.checkNotNullParameter(pollDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
        AbstractPollSliderBinding abstractPollSliderBinding = pollDialogFragment.binding;
        // The binding is still null if the fragment has not set it yet, and Kotlin's
        // UninitializedPropertyAccessException is thrown; the throw null after it is never
        // reached, because that call always throws.
        if (abstractPollSliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Enabled on any change, including ones not made by the user, since fromUser is not
        // checked.
        abstractPollSliderBinding.button.setEnabled(true);
        // The cast truncates toward zero: a value of 3.0 gives index 3, and 2.9 gives 2.
        pollDialogFragment.setSelectedIndex((int) value);
    }
}
