/*
 * Holds a form layout's seven text input fields, its loading frame, progress bar and toolbar, plus
 * a loadingState value. It declares setLoadingState for a concrete binding to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class TextFieldsFormBindingBase extends ViewDataBinding {
    public static final int defaultValue;
    /**
     * The seven fields share one type and are assigned by constructor position, so a subclass must
     * pass them in field order, or fields are swapped without a compile error.
     */
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;
    public final TextInputEditText fourthField;
    public final TextInputEditText fifthField;
    public final TextInputEditText sixthField;
    public final TextInputEditText seventhField;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbarComponent;
    /**
     * Stays 0 until a concrete binding's setLoadingState stores a value.
     */
    public int loadingState;

    public TextFieldsFormBindingBase(Object component, View root, TextInputEditText firstField, TextInputEditText secondField, TextInputEditText thirdField, TextInputEditText fourthField, TextInputEditText fifthField, TextInputEditText sixthField, TextInputEditText seventhField, FrameLayout loadingFrame, ProgressBar progressBar, ToolbarComponent toolbarComponent) {
        // 0 is the number of observable fields this binding watches.
        super(component, root, 0);
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhField = seventhField;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setLoadingState(int state);

    static {
        defaultValue = 0;
    }
}
