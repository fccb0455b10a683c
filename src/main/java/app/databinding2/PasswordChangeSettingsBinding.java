/*
 * Binds the access-settings layout and keeps the save button's background, its text color and the
 * progress bar in step with two int values. The constructor maps seventeen slots, hands ten views
 * to DataAccessSettingsBinding and schedules a full pass. Each setter, whether called directly or
 * through setVariable, stores its value, sets a dirty bit, notifies property listeners and
 * requests a rebind. executeBindings then drains the bits under the lock and applies only the
 * affected colors.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class PasswordChangeSettingsBinding extends DataAccessSettingsBinding {
    /**
     * Assigns layout ids to slots 3 to 16. Slots 0 to 2 come from the views' binding tags, and
     * every index must stay below the array size of 17.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits are set until invalidateAll, so hasPendingBindings reports true from construction
     * on.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.appbarlayout, 3);
        VIEW_IDS.put(R.id.toolbar_component, 4);
        VIEW_IDS.put(R.id.layout_title, 5);
        VIEW_IDS.put(R.id.tv_settings_title_data_download_settings, 6);
        VIEW_IDS.put(R.id.et_username_layout, 7);
        VIEW_IDS.put(R.id.et_settings_data_access_username, 8);
        VIEW_IDS.put(R.id.tv_settings_data_access_modify_password, 9);
        VIEW_IDS.put(R.id.et_current_password_layout, 10);
        VIEW_IDS.put(R.id.et_settings_data_access_current_password, 11);
        VIEW_IDS.put(R.id.et_new_password_layout, 12);
        VIEW_IDS.put(R.id.et_settings_data_access_new_password, 13);
        VIEW_IDS.put(R.id.et_repeat_new_password_layout, 14);
        VIEW_IDS.put(R.id.et_settings_data_access_repeat_new_password, 15);
        VIEW_IDS.put(R.id.frame_loading, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in both masks of executeBindings, so one full invalidation redoes all three
            // color calls.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public PasswordChangeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size, covering indexes 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private PasswordChangeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent expects. If the layout's view at an index changes
        // type, construction throws ClassCastException here.
        super(bindingComponent, root, (CustomButton) bindings[1], (TextInputLayout) bindings[12], (TextInputLayout) bindings[14], (TextInputEditText) bindings[11], (TextInputEditText) bindings[13], (TextInputEditText) bindings[15], (TextInputEditText) bindings[8], (FrameLayout) bindings[16], (ProgressBar) bindings[2], (ToolbarComponent) bindings[4]);
        // These slots are cast but not kept; the casts only check that the layout still has these
        // view types.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        TextView textView = (TextView) bindings[6];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[7];
        TextView textView2 = (TextView) bindings[9];
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[10];
        // Clears the binding tags that mapBindings used to locate these views.
        this.saveButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // Runs the first pass, so the colors are applied even if neither setter is ever called.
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
        // Read outside the lock; a later write brings its own dirty bit, which triggers another
        // pass.
        int colorButton = this.primaryValue;
        int textColorButton = this.secondaryValue;
        // Bit 0: primary value, bit 1: secondary value, bit 2: full invalidation.
        long textColorFlags = 6 & pendingFlags;
        // For example, after only setPrimaryValue the pending value is 1: 1 & 5 is 1, so the
        // background and progress colors run, and 1 & 6 is 0, so the text color is skipped. After
        // invalidateAll the pending value is 4, and both branches run.
        if ((5 & pendingFlags) != 0) {
            ViewHelpers.setButtonColor(this.saveButton, colorButton);
            BindingAdapters.setProgressColor(this.progressBar, colorButton);
        }
        if (textColorFlags != 0) {
            ViewHelpers.applyTextColor(this.saveButton, textColorButton);
        }
    }

    @Override
    public void setPrimaryValue(int value) {
        this.primaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners are notified after the value is stored, so a listener that reads primaryValue
        // sees the new value.
        notifyPropertyChanged(BR.primaryValue);
        requestRebind();
    }

    @Override
    public void setSecondaryValue(int value) {
        this.secondaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.secondaryValue);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.primaryValue == variableId) {
            // The argument is unboxed, so null or a non-Integer throws rather than returning
            // false.
            setPrimaryValue((Integer) variable);
            return true;
        }
        if (BR.secondaryValue == variableId) {
            setSecondaryValue((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
