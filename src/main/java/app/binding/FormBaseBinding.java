/*
 * Declares the height step's views as final fields, assigned once in the constructor from views
 * that arrive already cast. The two setters are left abstract, so the concrete binding both stores
 * mSizeValue or mColorValue and schedules its own rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

/**
 * Base of the sign-up height step's binding (HeightFormBinding): the confirm button, the feet and
 * inches fields (imperial), the single height field (metric), a header and a progress bar.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    public static final int sDefaultValue;
    public final CustomButton confirmButton;
    public final TextInputEditText heightFeetInput;
    public final TextInputEditText heightInchesInput;
    public final TextInputLayout heightFeetLayout;
    public final TextInputLayout heightInchesLayout;
    public final TextInputEditText heightSignUpInput;
    public final TextInputLayout heightSignUpLayout;
    public final HeaderDoubleText header;
    public final LinearLayout heightContainer;
    public final CustomProgressBar progressBar;
    public final TextView label;
    /**
     * These are raw inputs written by the subclass's setters, and both start at 0. The rebind
     * reads both in one snapshot, so a value set before that pass is the one applied.
     */
    public int mSizeValue;
    public int mColorValue;

    static {
        sDefaultValue = 0;
    }

    public FormBaseBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            CustomButton confirmButton,
            TextInputEditText heightFeetInput,
            TextInputEditText heightInchesInput,
            TextInputLayout heightFeetLayout,
            TextInputLayout heightInchesLayout,
            TextInputEditText heightSignUpInput,
            TextInputLayout heightSignUpLayout,
            HeaderDoubleText header,
            LinearLayout heightContainer,
            CustomProgressBar progressBar,
            TextView label
    ) {
        // The final argument 0 is the local field count, so this binding observes no fields of its
        // own and every change arrives through the setters.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.heightFeetInput = heightFeetInput;
        this.heightInchesInput = heightInchesInput;
        this.heightFeetLayout = heightFeetLayout;
        this.heightInchesLayout = heightInchesLayout;
        this.heightSignUpInput = heightSignUpInput;
        this.heightSignUpLayout = heightSignUpLayout;
        this.header = header;
        this.heightContainer = heightContainer;
        this.progressBar = progressBar;
        this.label = label;
    }

    /**
     * Implementations store the value and flag it dirty; HeightFormBinding uses bit 1 for size and
     * bit 2 for color.
     */
    public abstract void setSizeValue(int size);

    public abstract void setColorValue(int color);

    /** Inflates the height step's layout (fragment_steps_height) and binds it. */
    public static FormBaseBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // A null binding component is passed, so no custom DataBindingComponent is used. With
        // attachToParent false, container only supplies layout params to the inflated root.
        return new HeightFormBinding(null, inflater.inflate(R.layout.fragment_steps_height, container, attachToParent));
    }
}
