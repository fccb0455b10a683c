/*
 * Declares the views and color fields of the access-settings form, which takes a user name and a
 * password change, and builds PasswordChangeSettingsBinding through inflate. The subclass supplies
 * the views from its mapped array; callers set colors through the abstract setters and read the
 * inputs and layouts directly. originResult is a plain field with no rebind, so changing it
 * redraws nothing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DataAccessSettingsBinding extends ViewDataBinding {
    /**
     * 0 observed local fields for ViewDataBinding, so no field change is ever routed to
     * onFieldChange.
     */
    public static final int ROOT_FLAG;
    public int primaryValue;
    public int secondaryValue;
    /** The form's result state as the fragment sets it (0 initial, -1 the new password not repeated alike); no view follows it yet. */
    public int originResult;
    public final CustomButton saveButton;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputEditText usernameInput;
    public final TextInputEditText currentPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText repeatPasswordInput;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;

    /**
     * Parameters are filled by position from the subclass's array slots, so their order must stay
     * in step with that call.
     */
    public DataAccessSettingsBinding(Object component, View root, CustomButton customButton, TextInputLayout userLayout, TextInputLayout passwordLayout, TextInputEditText userInput, TextInputEditText currentPasswordInput, TextInputEditText newPasswordInput, TextInputEditText repeatPasswordInput, FrameLayout frame, ProgressBar progressBar, ToolbarComponent toolbar) {
        super(component, root, ROOT_FLAG);
        this.saveButton = customButton;
        this.usernameLayout = userLayout;
        this.newPasswordLayout = passwordLayout;
        this.usernameInput = userInput;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.loadingFrame = frame;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the value, sets dirty bit 0 and notifies property listeners before
     * requesting a rebind.
     */
    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    /** Inflates fragment_data_access_settings and binds it (the data binding compiler's inflate). */
    public static DataAccessSettingsBinding inflate(LayoutInflater inflater) {
        // The root is inflated unattached, with no parent, and the binding component is null.
        return new PasswordChangeSettingsBinding(null, inflater.inflate(R.layout.fragment_data_access_settings, null, false));
    }

    static {
        ROOT_FLAG = 0;
    }
}
