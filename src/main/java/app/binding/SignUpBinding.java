/*
 * Binds the sign-up form, exposes its input fields, input layouts, loading frame, progress bar and
 * submit button through the base class, and styles the submit button and progress bar from two
 * colours. setPrimaryColor and setSecondaryColor each set a dirty bit, notify the change and
 * request a rebind. executeBindings applies only the affected calls, and invalidateAll forces all
 * of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class SignUpBinding extends RegisterBaseBinding {
    /**
     * Assigns slots 3 to 24 by view id out of the 25 that mapBindings allocates; slot 0 is the
     * root CoordinatorLayout, slot 1 the progress bar and slot 2 the submit button.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the values that changed since the last binding pass
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_loading, 3);
        sparseIntArray.put(R.id.frame_content, 4);
        sparseIntArray.put(R.id.spinner_sign_up_dropdown, 5);
        sparseIntArray.put(R.id.spinner_sign_up, 6);
        sparseIntArray.put(R.id.et_login_sign_up_name_layout, 7);
        sparseIntArray.put(R.id.et_login_sign_up_name, 8);
        sparseIntArray.put(R.id.et_login_sign_up_lastname_layout, 9);
        sparseIntArray.put(R.id.et_login_sign_up_lastname, 10);
        sparseIntArray.put(R.id.et_login_sign_up_nif_layout, 11);
        sparseIntArray.put(R.id.et_login_sign_up_nif, 12);
        sparseIntArray.put(R.id.et_login_sign_up_direction_layout, 13);
        sparseIntArray.put(R.id.et_login_sign_up_direction, 14);
        sparseIntArray.put(R.id.et_login_sign_up_country_code_layout, 15);
        sparseIntArray.put(R.id.et_login_sign_up_country_code, 16);
        sparseIntArray.put(R.id.et_login_sign_up_number_phone_layout, 17);
        sparseIntArray.put(R.id.et_login_sign_up_number_phone, 18);
        sparseIntArray.put(R.id.et_login_sign_up_email_layout, 19);
        sparseIntArray.put(R.id.et_login_sign_up_email, 20);
        sparseIntArray.put(R.id.et_login_sign_up_pass_layout, 21);
        sparseIntArray.put(R.id.et_login_sign_up_pass, 22);
        sparseIntArray.put(R.id.tv_login_description_pass, 23);
        sparseIntArray.put(R.id.trainigymLabel, 24);
    }

    public SignUpBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private SignUpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the order of RegisterBaseBinding's constructor, not slot order; each
        // index must match sViewsWithIds and each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, view, (CustomButton) bindings[2], (TextInputEditText) bindings[16], (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (TextInputEditText) bindings[20], (TextInputLayout) bindings[19], (TextInputEditText) bindings[10], (TextInputEditText) bindings[8], (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (TextInputEditText) bindings[18], (TextInputEditText) bindings[22], (TextInputLayout) bindings[21], (LinearLayout) bindings[4], (FrameLayout) bindings[3], (ProgressBar) bindings[1], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The tags of the views in slots 0, 1 and 2 are reset to null before the binding is stored
        // on the root view.
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 4, so the first pass sets the button text colour, the
        // button colour and the progress colour.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing the flags under the lock means a setter that runs mid-pass leaves its bit
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        int i = this.primaryColor;
        int i2 = this.secondaryColor;
        // Bit 1 is primaryColor, bit 2 is secondaryColor and bit 4 is everything. Mask 6 drives
        // the text colour from secondaryColor, and mask 5 drives the button and progress colours
        // from primaryColor. Example: setPrimaryColor alone gives flags of 1, so 1 & 6 = 0 skips
        // the text colour and 1 & 5 = 1 recolours the button and the progress bar.
        long j2 = 5 & j;
        long j3 = j & 6;
        if (j3 != 0) {
            ViewHelpers.applyTextColor(this.submitButton, i2);
        }
        if (j2 != 0) {
            ViewHelpers.setButtonColor(this.submitButton, i);
            BindingAdapters.setProgressColor(this.progressBar, i);
        }
    }

    @Override // app.binding.RegisterBaseBinding
    public final void setPrimaryColor(int i) {
        this.primaryColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.primaryColor);
        requestRebind();
    }

    @Override // app.binding.RegisterBaseBinding
    public final void setSecondaryColor(int i) {
        this.secondaryColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.secondaryColor);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.primaryColor == variableId) {
            // The unboxing cast throws on null or a non-Integer value; ids other than the two
            // colours return false, so the caller knows the variable wasn't taken.
            setPrimaryColor((Integer) variable);
            return true;
        }
        if (BR.secondaryColor == variableId) {
            setSecondaryColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind.
        return false;
    }
}
