package app.poll;

import com.google.android.material.slider.Slider;

import eu.l_2;
import listeners.ValueChangeListener;
import app.ui.binding2.AbstractPollSliderBinding;

/**
 * Slider callback that enables the fragment's button and stores the chosen position once the user
 * moves the slider.
 */
public final class SliderChangeListener implements ValueChangeListener {
    public final PollDialogFragment fragment;

    public SliderChangeListener(PollDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // listeners.ValueChangeListener
    public final void onValueChange(Object obj, float value) {
        // The cast assumes the listener is only attached to a Slider; any other source throws
        // ClassCastException.
        Slider slider = (Slider) obj;
        // Forces class initialization of the fragment.
        int initTrigger = PollDialogFragment.CLINIT_TRIGGER;
        PollDialogFragment pollDialogFragment = this.fragment;
        l_2.f(pollDialogFragment, "this$0");
        l_2.f(slider, "<anonymous parameter 0>");
        AbstractPollSliderBinding abstractPollSliderBinding = pollDialogFragment.binding;
        // With no binding set, the handler stops here, so neither the button nor the index
        // changes.
        if (abstractPollSliderBinding == null) {
            l_2.l("binding");
            throw null;
        }
        abstractPollSliderBinding.button.setEnabled(true);
        // The cast truncates toward zero, so a slider value of 2.7 stores index 2.
        pollDialogFragment.selectedIndex = (int) value;
    }
}
