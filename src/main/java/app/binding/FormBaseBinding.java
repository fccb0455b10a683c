package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

/**
 * Base for form bindings that share an action button, up to two email fields, a password field, a
 * header and a progress bar.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    /**
     * Constant set to 0 in the static block.
     */
    public static final int sDefaultValue;
    public final CustomButton actionButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    /**
     * A second email input and layout. Subclasses may fill these slots with other views of the
     * same type.
     */
    public final TextInputEditText emailInput2;
    public final TextInputLayout emailLayout2;
    public final HeaderDoubleText header;
    public final LinearLayout headerLayout;
    public final CustomProgressBar progressBar;
    public final TextView labelBottom;
    /**
     * mSizeValue and mColorValue are bound variables; subclasses set them through the abstract
     * setters, which also mark them dirty.
     */
    public int mSizeValue;
    public int mColorValue;

    static {
        sDefaultValue = 0;
    }

    public FormBaseBinding(
            Object bindingComponent,
            View root,
            CustomButton actionButton,
            TextInputEditText emailInput,
            TextInputEditText passwordInput,
            TextInputLayout emailLayout,
            TextInputLayout passwordLayout,
            TextInputEditText emailInput2,
            TextInputLayout emailLayout2,
            HeaderDoubleText header,
            LinearLayout headerLayout,
            CustomProgressBar progressBar,
            TextView labelBottom
    ) {
        // The last argument to the superclass constructor is 0.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailInput2 = emailInput2;
        this.emailLayout2 = emailLayout2;
        this.header = header;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.labelBottom = labelBottom;
    }

    /**
     * Implementations store the size and schedule a rebind.
     */
    public abstract void setSizeValue(int size);

    public abstract void setColorValue(int color);
}
