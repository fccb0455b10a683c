/*
 * Concrete data binding for the single selector row: it maps the layout's views into
 * AbstractRadioBinding's fields and stores setColor's value in tintColor. On rebind it applies
 * that color as the radio button's tint. setColor sets dirty bit 0 and invalidateAll sets bit 1.
 * executeBindings takes and clears both under the lock before testing them against mask 3.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleSelectorBinding extends AbstractRadioBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        // single_selector_clicker goes to slot 2 and ly_separator to slot 3. Slot 0 is the
        // constraint root, and slot 1, the radio button, comes from binding tags.
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.single_selector_clicker, 2);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.ly_separator, 3);
    }
    public SingleSelectorBinding(DataBindingComponent component, View view) {
        // Four slots: the root, the radio button and the two id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, idMap));
    }

    // bindings[0] is the layout root
    private SingleSelectorBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base's rootLayout receives slot 3 (ly_separator) and separatorView receives slot 2
        // (single_selector_clicker). The ConstraintLayout in slot 0 is not kept in a field.
        super(component, view,
                (LinearLayout) bindings[3],
                (RadioButton) bindings[1],
                (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        radioButton.setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this binding from its root.
        view.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int tintColor = this.tintColor;
        // setButtonTintList needs API 21. On older devices the flags are still cleared, so that
        // color is not applied on a later pass either.
        if ((flags & 3) != 0 && getBuildSdkInt() >= 21) {
            radioButton.setButtonTintList(ColorStateList.valueOf(tintColor));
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
        synchronized (SingleSelectorBinding.this) {
            // Assigns bit 1, replacing any pending bit 0; either bit passes mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        tintColor = color;
        synchronized (this) {
            // Bit 0 passes mask 3, so the next rebind applies the new tint.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            // A null variable fails on unboxing, and a non-Integer fails with ClassCastException.
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so nothing here reacts to field changes.
        return false;
    }
}
