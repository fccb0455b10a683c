/*
 * Holds the five views of the snack screen and the two colour ints that its concrete class binds.
 * Both colour setters are abstract; setPrimaryColor and setSecondaryColor only forward to them, so
 * every colour change goes through the subclass's flag-and-rebind path. The getters return the
 * same view objects as the public fields, under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class SnackHealthTestBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final AppCompatImageView closeButton;
    public final TextView subtitleText;
    public final CustomButton actionButton;
    public final TextView messageText;
    public final TextView titleText;
    /**
     * Set by setTextColor and read on the next executeBindings for the subtitle and the button
     * text.
     */
    public int textColor;
    /**
     * Set by setButtonColor and used for the button's own colour on the next pass.
     */
    public int buttonColor;

    public SnackHealthTestBindingBase(Object bindingComponent, View root,
                                      AppCompatImageView closeButton, TextView subtitleText,
                                      CustomButton actionButton, TextView messageText,
                                      TextView titleText) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setTextColor(int color);

    public abstract void setButtonColor(int color);

    /** The primary colour (the start button's), as the snack's dispatcher sets it (callbacks2 CallbackDispatcher 11). */
    public void setPrimaryColor(int color) {
        // In SnackHealthTestBinding this marks bit 1, so the pass recolours only the button, not
        // the texts.
        setButtonColor(color);
    }

    /** The secondary colour (the texts'). */
    public void setSecondaryColor(int color) {
        // Marks bit 0 there, which recolours the subtitle and the button text but not the button.
        setTextColor(color);
    }

    /** The start-test button. */
    public CustomButton getBtnStartTest() {
        return actionButton;
    }

    /** The intensity info text (it opens the explanation). */
    public TextView getBtnIntensityInfo() {
        return messageText;
    }

    /** The info (close) button. */
    public AppCompatImageView getBtnInfo() {
        return closeButton;
    }

    /** The snack's title. */
    public TextView getTvIntroduceTitle() {
        return titleText;
    }

    /** The snack's explanation. */
    public TextView getTvIntroduceSubtitle() {
        return subtitleText;
    }
}
