/*
 * Binds the centre-search layout, exposes its action button, search field and results list, and
 * applies two colour variables to the button. The setters mark dirty bits and request a rebind,
 * and executeBindings then applies only the colours that changed. Here bit 1 is textColor and bit
 * 2 is tintColor, the reverse of the reset-password binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class SearchCenterBinding extends SearchCenterBindingBase {
    /**
     * Fills slots 2 to 10 by view id out of the eleven that mapBindings allocates; slot 0 is the
     * root RelativeLayout and slot 1 the action button.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the values that changed since the last binding pass
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 2);
        sparseIntArray.put(R.id.separator1, 3);
        sparseIntArray.put(R.id.ly_search_center, 4);
        sparseIntArray.put(R.id.et_login_search_center_layout, 5);
        sparseIntArray.put(R.id.et_login_search_center, 6);
        sparseIntArray.put(R.id.tv_loging_description_search_center, 7);
        sparseIntArray.put(R.id.separator2, 8);
        sparseIntArray.put(R.id.recycler_sign_up_center, 9);
        sparseIntArray.put(R.id.linearLayout, 10);
    }

    public SearchCenterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private SearchCenterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 1, 6 and 9 are passed to the base class; each cast must match the view type
        // in the layout.
        super(bindingComponent, view, (CustomButton) bindings[1], (TextInputEditText) bindings[6], (RecyclerView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 4, so the first pass applies both colours.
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
            // Flags are read and cleared under the lock, so changes made during the pass carry
            // over to the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = this.textColor;
        int i2 = this.tintColor;
        // Mask 6 catches a tint change or a full refresh, and mask 5 a text-colour change or a
        // full refresh. Example: setTintColor alone leaves the flags at 2, so only setButtonColor
        // runs.
        long j2 = 5 & j;
        long j3 = j & 6;
        if (j3 != 0) {
            ViewHelpers.setButtonColor(this.actionButton, i2);
        }
        if (j2 != 0) {
            ViewHelpers.applyTextColor(this.actionButton, i);
        }
    }

    @Override // app.binding.SearchCenterBindingBase
    public final void setTintColor(int i) {
        this.tintColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.tintColor);
        requestRebind();
    }

    @Override // app.binding.SearchCenterBindingBase
    public final void setTextColor(int i) {
        this.textColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.textColor);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.tintColor == variableId) {
            // A null or non-Integer value throws on the unboxing cast; unknown ids return false.
            setTintColor((Integer) variable);
            return true;
        }
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never cause a rebind.
        return false;
    }
}
