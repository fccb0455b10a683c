/*
 * Binds the terms-and-conditions screen: its action button and an included content layout that has
 * its own nested binding. Construction maps four slots, links the nested binding back to this one
 * and marks everything dirty. invalidateAll and hasPendingBindings also reach into the nested
 * binding, and every executeBindings pass calls p0 on it after applying the button colours. Here
 * bit 2 is tintColor, bit 4 is textColor and bit 8 is a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.proyecto.elcomplex.tgcustom.R.ViewIds;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class TermsConditionsBinding extends TermsConditionsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the values that changed since the last binding pass
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Under the view in slot 0, the include named content_terms_conditions is bound into slot
        // 2 from the content_terms_conditions layout; mapBindings then puts that include's binding
        // object, not a plain view, in the slot.
        includedLayouts.setIncludes(0, new String[]{"content_terms_conditions"}, new int[]{2}, new int[]{R.layout.content_terms_conditions});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only layout_buttons is mapped by id, to slot 3; slot 1 holds the action button.
        sparseIntArray.put(ViewIds.layout_buttons, 3);
    }

    public TermsConditionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped from the layout
    private TermsConditionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the included layout's binding, so it is cast to TermsBaseBinding rather
        // than to a view.
        super(bindingComponent, view, (CustomButton) bindings[1], (TermsBaseBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        ((TermsConditionsBindingBase) this).actionButton.setTag(null);
        ViewDataBinding binding = ((TermsConditionsBindingBase) this).contentBinding;
        if (binding != null) {
            // Records this as the nested binding's containing binding, so rebind requests from the
            // nested binding go through this one.
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits of its own, pending work in the included binding still counts.
        return ((TermsConditionsBindingBase) this).contentBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches both masks in executeBindings; the nested binding is invalidated as
            // well.
            this.mDirtyFlags = 8L;
        }
        ((TermsConditionsBindingBase) this).contentBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = ((TermsConditionsBindingBase) this).tintColor;
        int i2 = ((TermsConditionsBindingBase) this).textColor;
        // Mask 10 (2 | 8) applies the tint and mask 12 (4 | 8) the text colour. Example:
        // setTextColor alone leaves the flags at 4, so 4 & 10 = 0 skips setButtonColor and 4 & 12
        // = 4 applies the text colour.
        long j2 = 10 & j;
        long j3 = j & 12;
        if (j2 != 0) {
            ViewHelpers.setButtonColor(((TermsConditionsBindingBase) this).actionButton, i);
        }
        if (j3 != 0) {
            ViewHelpers.applyTextColor(((TermsConditionsBindingBase) this).actionButton, i2);
        }
        ((TermsConditionsBindingBase) this).contentBinding.p0();
    }

    @Override // app.binding.TermsConditionsBindingBase
    public final void setTintColor(int i) {
        ((TermsConditionsBindingBase) this).tintColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        V();
        requestRebind();
    }

    @Override // app.binding.TermsConditionsBindingBase
    public final void setTextColor(int i) {
        ((TermsConditionsBindingBase) this).textColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        V();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // The unboxing cast throws on null or a non-Integer value; other ids return false.
        if (BR.tintColor == variableId) {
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
        return false;
    }
}
