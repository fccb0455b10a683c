/*
 * Declares the view fields and color values of the scale-settings form;
 * PersonalDataSettingsBinding fills the fields and implements the setters. Callers obtain an
 * instance through inflate, read inputs and dropdowns through the getters, and push colors through
 * the two abstract setters. The views are fixed at construction, and only the two int fields
 * change afterwards. The class holds no binding logic of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BasculeSettingsBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields. With 0, nothing is
     * observed, which is why the subclass's onFieldChange always returns false.
     */
    public static final int ROOT_FLAG;
    /**
     * The subclass's executeBindings uses primaryValue as the save button and progress bar color,
     * and secondaryValue as the button's text color.
     */
    public int primaryValue;
    public int secondaryValue;
    public final CustomButton saveButton;
    public final TextInputEditText dateInput;
    public final TextInputEditText heightInput;
    public final TextInputEditText feetInput;
    public final TextInputEditText inchesInput;
    public final TextInputLayout dateLayout;
    public final FrameLayout loadingFrame;
    public final LinearLayout imperialHeightLayout;
    public final ProgressBar progressBar;
    public final AppCompatAutoCompleteTextView genderDropdown;
    public final AppCompatAutoCompleteTextView activityDropdown;
    public final ToolbarComponent toolbar;

    /**
     * Views arrive by position, and the subclass passes slots from its mapped array in this order.
     * Reordering these parameters without changing that call silently changes which view each
     * field holds.
     */
    public BasculeSettingsBinding(Object component, View root, CustomButton customButton, TextInputEditText dateInput, TextInputEditText heightInput, TextInputEditText feetInput, TextInputEditText inchesInput, TextInputLayout dateLayout, FrameLayout frame, LinearLayout imperialLayout, ProgressBar progressBar, AppCompatAutoCompleteTextView genderDropdown, AppCompatAutoCompleteTextView activityDropdown, ToolbarComponent toolbar) {
        super(component, root, ROOT_FLAG);
        this.saveButton = customButton;
        this.dateInput = dateInput;
        this.heightInput = heightInput;
        this.feetInput = feetInput;
        this.inchesInput = inchesInput;
        this.dateLayout = dateLayout;
        this.loadingFrame = frame;
        this.imperialHeightLayout = imperialLayout;
        this.progressBar = progressBar;
        this.genderDropdown = genderDropdown;
        this.activityDropdown = activityDropdown;
        this.toolbar = toolbar;
    }

    /** The scale settings' screen (BasculeConfigFragment): its concrete binding over fragment_bascule_config. */
    public static BasculeSettingsBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the inflated view unattached, so the
        // caller has to place getRoot() in its container; the binding component is null.
        return new PersonalDataSettingsBinding(null, inflater.inflate(R.layout.fragment_bascule_config, null, false));
    }

    /** The fields under the names callbacks2.CallbackDispatcher 23 reads (ViewClickListener 16 reads these same
     *  fields: dateInput the birthdate, heightInput/feetInput the imperial height's whole and decimal parts,
     *  inchesInput the metric height). */
    public TextInputEditText getEtBirthday() { return dateInput; }
    public TextInputEditText getEtHeightInteg() { return heightInput; }
    public TextInputEditText getEtHeightDec() { return feetInput; }
    public TextInputEditText getEtHeightLb() { return inchesInput; }
    public AppCompatAutoCompleteTextView getDropdownGender() { return genderDropdown; }
    public AppCompatAutoCompleteTextView getDropdownFrequency() { return activityDropdown; }

    /**
     * In PersonalDataSettingsBinding this stores the value, sets dirty bit 0, notifies listeners
     * and requests a rebind. The color reaches the views on the next pass, not at once.
     */
    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    static {
        ROOT_FLAG = 0;
    }
}
