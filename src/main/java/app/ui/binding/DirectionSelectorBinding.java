/*
 * Concrete CheckBoxDialogBinding for a row with a check box and tv_direction_selector. Its one
 * binding tints the check box's button with the stored color. setColor sets dirty bit 1, and
 * invalidateAll sets the flags to 4. executeBindings applies the tint when either bit is pending
 * and the build SDK is high enough, and the secondary value is accepted but ignored.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class DirectionSelectorBinding extends CheckBoxDialogBinding {
    public static final SparseIntArray directionIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the label is found by id; slot 1 holds the check box.
        directionIds.put(R.id.tv_direction_selector, 2);
    }

    public DirectionSelectorBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: 0 is the root, 1 the checkBox and 2 the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, directionIds));
    }

    private DirectionSelectorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CheckBox) bindings[1], (TextView) bindings[2]);
        // Clears the tags used during mapping on the check box and the root.
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.color;
        // Button tint lists need API 21.
        if ((flags & 5L) != 0L && getBuildSdkInt() >= 21) {
            // valueOf builds a list with one color for every state, so checked and unchecked share
            // the tint.
            this.checkBox.setButtonTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which the mask of 5 accepts.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    // This layout does not bind the secondary value.
    @Override
    public final void setSecondaryValue(int value) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            setColor((Integer) variable);
            return true;
        }
        // The value is still unboxed, so a null throws before reaching the empty setter, and the
        // call returns true even though nothing is bound.
        if (BR.secondaryValue == variableId) {
            setSecondaryValue((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
