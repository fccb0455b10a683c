/*
 * Binds the scale-settings form and keeps its save button and progress bar colored from two int
 * values. The constructor maps twenty-one slots, passes twelve views to BasculeSettingsBinding and
 * schedules a full pass. Each setter stores its value, ORs in a dirty bit, notifies listeners and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and calls only
 * the color helpers whose mask matches. The text inputs and dropdowns are only handed to the
 * parent; nothing here writes to them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class PersonalDataSettingsBinding extends BasculeSettingsBinding {
    /**
     * Assigns layout ids to slots 3 to 20. Slots 0 to 2 come from binding tags, and all indexes
     * must stay below the array size of 21.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits are set until invalidateAll, so the binding is pending from construction on.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.appbarlayout, 3);
        VIEW_IDS.put(R.id.toolbar_component, 4);
        VIEW_IDS.put(R.id.layout_title, 5);
        VIEW_IDS.put(R.id.tv_settings_title_data_download, 6);
        VIEW_IDS.put(R.id.et_settings_bascule_date_layout, 7);
        VIEW_IDS.put(R.id.et_settings_bascule_date_information, 8);
        VIEW_IDS.put(R.id.et_settings_bascule_height_layout_internacional, 9);
        VIEW_IDS.put(R.id.et_settings_bascule_height_internacional_information, 10);
        VIEW_IDS.put(R.id.ly_imperial_height, 11);
        VIEW_IDS.put(R.id.et_settings_bascule_height_layout_feet, 12);
        VIEW_IDS.put(R.id.et_settings_bascule_height_feet_information, 13);
        VIEW_IDS.put(R.id.et_settings_bascule_height_layout_inches, 14);
        VIEW_IDS.put(R.id.et_settings_bascule_height_inches_information, 15);
        VIEW_IDS.put(R.id.spinner_gender_dropdown, 16);
        VIEW_IDS.put(R.id.spinner_gender, 17);
        VIEW_IDS.put(R.id.spinner_activity_level_dropdown, 18);
        VIEW_IDS.put(R.id.spinner_activity_level, 19);
        VIEW_IDS.put(R.id.frame_loading, 20);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies both masks in executeBindings, so every color is reapplied.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public PersonalDataSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the array size, covering indexes 0 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private PersonalDataSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the parent in its parameter order. Which slot lands in which field is
        // set only by this call, so the parent's getters return exactly the view passed here.
        super(bindingComponent, root, (CustomButton) bindings[1], (TextInputEditText) bindings[8], (TextInputEditText) bindings[13], (TextInputEditText) bindings[15], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (FrameLayout) bindings[20], (LinearLayout) bindings[11], (ProgressBar) bindings[2], (AppCompatAutoCompleteTextView) bindings[19], (AppCompatAutoCompleteTextView) bindings[17], (ToolbarComponent) bindings[4]);
        // These slots are cast but not kept; the casts fail only if the layout's view types
        // change.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[7];
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[12];
        TextInputLayout textInputLayout3 = (TextInputLayout) bindings[14];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        TextView textView = (TextView) bindings[6];
        TextInputLayout textInputLayout4 = (TextInputLayout) bindings[16];
        TextInputLayout textInputLayout5 = (TextInputLayout) bindings[18];
        // Clears the binding tags that mapBindings read to find these views.
        this.saveButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the button and progress bar are colored even without a
        // setter call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a newer value carries its own dirty bit into the next
        // pass.
        int colorButton = this.primaryValue;
        int textColorButton = this.secondaryValue;
        // Bit 0: primary value, bit 1: secondary value, bit 2: full invalidation.
        long textColorFlags = 6 & pendingFlags;
        // For example, after both setters the pending value is 3: 3 & 5 is 1, so the background
        // and progress colors run, and 3 & 6 is 2, so the text color runs too.
        if ((5 & pendingFlags) != 0) {
            ViewHelpers.setButtonColor(this.saveButton, colorButton);
            BindingAdapters.setProgressColor(this.progressBar, colorButton);
        }
        if (textColorFlags != 0) {
            ViewHelpers.applyTextColor(this.saveButton, textColorButton);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only when one of the two ids matched. Either match unboxes the argument, so
        // null throws.
        if (BR.primaryValue == variableId) {
            setPrimaryValue((Integer) variable);
        } else if (BR.secondaryValue == variableId) {
            setSecondaryValue((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryValue(int value) {
        // The value is stored before the dirty bit is set, so the pass that consumes the bit reads
        // it.
        this.primaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners are told before the rebind request and already see the stored value.
        notifyPropertyChanged(BR.primaryValue);
        requestRebind();
    }

    @Override
    public void setSecondaryValue(int value) {
        this.secondaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Same order as setPrimaryValue, using bit 1, which only the text-color mask includes.
        notifyPropertyChanged(BR.secondaryValue);
        requestRebind();
    }
}
