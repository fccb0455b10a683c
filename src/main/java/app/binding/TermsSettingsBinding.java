/*
 * Concrete binding for the terms-settings screen. The constructor maps a 10-slot array, passes the
 * header, switches, toolbar and general message to the base class, tags the root and calls
 * invalidateAll. setSwitchValue, called directly or through setVariable, stores a colour, sets bit
 * 1, notifies listeners and requests a rebind. executeBindings swaps the bits out under the lock
 * and recolours both switches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.support.ViewHelpers;

public final class TermsSettingsBinding extends TermsBaseBinding {

    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Ids cover slots 3–9. Slots 0–2 (the root and the two switches) are not keyed here.
        sViewIds.put(R.id.app_bar_layout, 3);
        sViewIds.put(R.id.toolbarComponent, 4);
        sViewIds.put(R.id.header_component, 5);
        sViewIds.put(R.id.tv_login_text_terms_conditions_push_email_title, 6);
        sViewIds.put(R.id.tv_login_text_terms_conditions_push_email_message, 7);
        sViewIds.put(R.id.tv_login_text_terms_conditions_general_title, 8);
        sViewIds.put(R.id.tv_login_text_terms_conditions_general_message, 9);
    }

    public TermsSettingsBinding(
            DataBindingComponent bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, null, sViewIds));
    }

    private TermsSettingsBinding(
            DataBindingComponent bindings,
            View root,
            Object[] outViewBindings
    ) {
        // Slot 2 becomes pushSwitch and slot 1 becomes generalSwitch, so the order of these two
        // arguments matters.
        super(
                bindings,
                root,
                (HeaderDoubleText) outViewBindings[5],
                (CustomCompactSwitch) outViewBindings[2],
                (CustomCompactSwitch) outViewBindings[1],
                (ToolbarComponent) outViewBindings[4],
                (AppCompatTextView) outViewBindings[9]);

        // Replaced by invalidateAll's 2 before the constructor returns.
        this.dirtyFlags = -1L;

        ((CoordinatorLayout) outViewBindings[0]).setTag(null);
        this.pushSwitch.setTag(null);
        this.generalSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Swapping the bits out under the lock lets a setSwitchValue call during this pass set bit
        // 1 again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int switchValue = this.mSwitchValue;

        // Mask 3 is bit 1 from setSwitchValue plus bit 2 from invalidateAll. Either one recolours both
        // switches together.
        if ((dirtyFlags & 3L) != 0L) {
            ViewHelpers.applySwitchColor(this.pushSwitch, switchValue);
            ViewHelpers.applySwitchColor(this.generalSwitch, switchValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped. That loses nothing: bit 2
            // alone still matches mask 3, and mSwitchValue is reread on the rebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setSwitchValue(int value) {
        // Stored before it is marked dirty, so executeBindings reads the latest value.
        this.mSwitchValue = value;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.switchValue);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.switchValue == variableId) {
            // A null variable fails when unboxed, and a non-Integer fails the cast.
            setSwitchValue((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field; with 0 local fields there is nothing observed to react
        // to.
        return false;
    }
}
