/*
 * Concrete binding for the checkbox layout. The constructor maps the view tree into three slots,
 * binds the optional divider and schedules a first rebind. setTintColor then sets a dirty bit, and
 * executeBindings pushes the color to the checkbox button tint. Every read and write of the dirty
 * flags is guarded by the instance lock.
 */
package app.shop.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import app.ui.binding.LinearRootBinding;

public final class CheckBoxBinding extends BaseCheckBoxBinding
{
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0 marks a tint change and bit 1 a full invalidation; the starting value -1 has every bit
     * set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.view_shop_divider_subilter, 2);
    }

    public CheckBoxBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills three slots: slot 2 is the divider from viewIdMap, slot 0 is read as
        // the root ConstraintLayout and slot 1 as the checkbox.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, CheckBoxBinding.viewIdMap));
    }

    private CheckBoxBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (CheckBox)array[1]);
        // The divider may be absent from the inflated layout, so it is bound only when it was
        // found.
        if (array[2] != null) {
            LinearRootBinding.bind((View)array[2]);
        }
        this.checkBox.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        // Storing this object under the dataBinding tag lets the binding be looked up again from
        // its root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            // Snapshot and clear under the lock, so a tint set while this pass runs adds fresh
            // bits and gets its own pass.
            this.dirtyFlags = 0L;
        }
        final int tintColor = this.tintColor;
        // Mask 0x3 matches a tint change (1) or a full invalidation (2); after invalidateAll the
        // flags are 2, and 2 & 3 = 2, so the tint is applied. Button tint lists need Lollipop or
        // newer, so older devices skip this step.
        if ((l & 0x3L) != 0x0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.checkBox.setButtonTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setTintColor(final int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
