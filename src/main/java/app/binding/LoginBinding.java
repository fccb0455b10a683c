/*
 * Concrete binding for the terms screen: it binds one button and an included terms layout, and
 * keeps the included binding in step with its own. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included binding, so a rebind here runs the included one's
 * pending work too. Values come in through setFirstValue and setSecondValue, either directly or
 * via setVariable with their BR ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class LoginBinding extends SignUpBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        // Four slots, matching the mapBindings call below. The include sits under slot 0 (the
        // root), and its binding is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_terms_conditions"}, new int[]{2}, new int[]{R.layout.content_terms_conditions});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.layout_buttons, 3);
    }

    public LoginBinding(
            DataBindingComponent bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewIds));
    }

    private LoginBinding(
            DataBindingComponent bindings,
            View root,
            Object[] outViewBindings
    ) {
        super(
                bindings,
                root,
                (CustomButton) outViewBindings[1],
                (TermsBaseBinding) outViewBindings[2]
        );
        // Overwritten to 8 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);

        // Link the included terms layout back to this binding
        ViewDataBinding termsBinding = this.termsBinding;
        if (termsBinding != null) {
            // Makes this binding the included binding's container. The null check covers the
            // case where slot 2 holds nothing.
            setContainedBinding(termsBinding);
        }

        ((ConstraintLayout) outViewBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int firstValue = this.mFirstValue;
        int secondValue = this.mSecondValue;

        // Bits: 2 is firstValue, 4 is secondValue, 8 is invalidateAll. Mask 0xA (2|8) drives the
        // background color and mask 0xC (4|8) drives the text color. For example, setSecondValue
        // alone gives flags 4, so 4&0xA=0 skips the background and 4&0xC=4 runs the text call.
        long secondChange = dirtyFlags & 0xCL;
        if ((dirtyFlags & 0xAL) != 0L) {
            ViewHelpers.setButtonColor(this.actionButton, firstValue);
        }
        if (secondChange != 0L) {
            ViewHelpers.applyTextColor(this.actionButton, secondValue);
        }

        // Runs after this binding's own views, so the included terms view is brought up to date in
        // the same pass.
        executeBindingsOn(this.termsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so the nested call does not run while this binding's monitor
        // is held.
        return this.termsBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The child is invalidated first, so its flags are already set when this binding's rebind
        // is requested.
        this.termsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFirstValue(int value) {
        this.mFirstValue = value;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies any property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.firstValue);
        requestRebind();
    }

    @Override
    public void setSecondValue(int value) {
        this.mSecondValue = value;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.secondValue);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.firstValue == variableId) {
            // The cast unboxes an Integer: a null value throws NullPointerException, and any other
            // type throws ClassCastException.
            setFirstValue((Integer) variable);
            return true;
        }
        if (BR.secondValue == variableId) {
            setSecondValue((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
