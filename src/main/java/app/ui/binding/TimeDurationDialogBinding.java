/*
 * Concrete data binding for the time duration dialog: it maps 13 binding slots into
 * AbstractTimePickerBinding's title, cancel, acronym and three number picker fields. setColor
 * stores textColor and sets dirty bit 0, and invalidateAll sets bit 1. executeBindings clears the
 * flags under the lock and, for either bit, applies textColor to titleText. Only the color
 * variable is bindable; the pickers, acronyms and cancel text are left to callers.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TimeDurationDialogBinding extends AbstractTimePickerBinding {
    /**
     * Slots 2 to 12 come from view ids: the title, three acronym texts, three pickers,
     * linearLayout2, btn_cancel and two guidelines. Slots 0 (the root) and 1 (titleText) are found
     * by binding tags.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.tv_dialog_time_duration_title, 2);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.tv_hour_acronym, 3);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.tv_minute_acronym, 4);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.tv_seg_acronym, 5);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.numberPicker_hour, 6);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.numberPicker_minute, 7);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.numberPicker_second, 8);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.linearLayout2, 9);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.btn_cancel, 10);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.guideline, 11);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.guideline2, 12);
    }
    public TimeDurationDialogBinding(DataBindingComponent component, View view) {
        // 13 slots: the root, one tag-found view and the 11 id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, idMap));
    }

    // bindings[0] is the layout root
    private TimeDurationDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Pickers come from slots 6 to 8, cancelButton from slot 10 and acronymText from slot 2,
        // the title id. The acronym texts in slots 3 to 5, linearLayout2 and the guidelines are
        // mapped but not kept.
        super(component, view,
                (TextView) bindings[1],
                (TextView) bindings[10],
                (NumberPicker) bindings[6],
                (NumberPicker) bindings[7],
                (NumberPicker) bindings[8],
                (TextView) bindings[2]);
        // Clears the binding tags of the two tag-found views once they have been mapped.
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this binding from its root.
        view.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a concurrent setColor leaves a fresh
            // bit for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int textColor = this.textColor;
        // For example, after setColor(c) the flags are 1, 1 & 3 = 1, so titleText gets c. A pass
        // with flags 0 changes nothing.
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
        synchronized (TimeDurationDialogBinding.this) {
            // Assigns bit 1, replacing any pending bit 0; either bit passes mask 3.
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
            // A null variable fails on unboxing, and a non-Integer fails with ClassCastException;
            // any other id returns false.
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
