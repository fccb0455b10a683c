/*
 * Concrete data binding for the simple confirmation dialog: it maps the layout's views into
 * AbstractTextPairBinding's fields and pushes textColor to the title on rebind. setColor and
 * setVariable record a change in dirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags in one locked step and applies the color if bit 0 or bit 1 is set. Flag access
 * is synchronized on the binding, while textColor itself is written outside the lock.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogMessageBinding extends AbstractTextPairBinding {
    /**
     * Maps view ids to slots in the bindings array: dialog_message goes to slot 2 and
     * linearLayout2 to slot 3. Slots 0 and 1 have no id entry and are found through their binding
     * tags.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any rebind runs.
     */
    public long dirtyFlags = -1L;
    static {
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.dialog_message, 2);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.linearLayout2, 3);
    }
    public DialogMessageBinding(DataBindingComponent component, View view) {
        // Four slots in all: the root, the tagged title view and the two id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, idMap));
    }

    // bindings[0] is the layout root
    private DialogMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view,
                (TextView) bindings[1],
                (TextView) bindings[2],
                component);
        // Clears the binding tags of the two tag-found views once they have been mapped.
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on its root, so DataBindingUtil.getBinding(view) can find it
        // later.
        view.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        // Sets bit 1 so the first executeBindings applies textColor, which is still 0 at this
        // point, to the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and reset happen under one lock. A setColor racing with this pass
            // therefore sets a fresh bit and triggers another rebind instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int textColor = this.textColor;
        // Mask 3 covers bit 0 from setColor and bit 1 from invalidateAll. For example, after
        // setColor alone the flags are 1, 1 & 3 = 1, so the color is applied.
        if ((flags & 3) != 0) {
            titleText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (DialogMessageBinding.this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1. Both bits pass the
            // same mask in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        textColor = color;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers of the color property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            // A null variable fails on unboxing, and a non-Integer fails with ClassCastException.
            // Any other id returns false.
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so no field change ever triggers a rebind.
        return false;
    }
}
