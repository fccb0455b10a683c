/*
 * Concrete binding for ThreeTextBinding: it maps the inflated dialog's views into the base fields
 * and applies the color to coloredText whenever executeBindings runs. setColor stores the color,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets the flags to 2. executeBindings
 * reads and clears the flags under the object lock and applies the color if either bit is set.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class DialogBinding extends ThreeTextBinding
{
    /**
     * Maps layout ids to slots in the bindings array; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray dialogIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2, so
     * hasPendingBindings is true from the start.
     */
    public long dirtyFlags = -1L;

    static {
        dialogIds.put(R.id.dialog_title, 2);
        dialogIds.put(R.id.dialog_message, 3);
        dialogIds.put(R.id.linearLayout2, 4);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the array length: slot 0 is the root, slot 1 is coloredText, and slots 2 to 4 come
        // from dialogIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, dialogIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (dialog_message) becomes the message and slot 2 (dialog_title) the title, so the
        // argument order differs from the slot order.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        LinearLayout layout = (LinearLayout) bindings[4];
        // Clears the tags that mapBindings read, now that their views are stored.
        this.coloredText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setColor arriving
            // during this run marks them dirty again for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.color;
        // 3 is bit 1 (setColor) plus bit 2 (invalidateAll), so either one applies the color.
        if ((flags & 3L) != 0L) {
            this.coloredText.setTextColor(color);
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
            // This is an assignment, not an OR: it replaces any pending bits, and the value 2
            // still passes the mask of 3.
            this.dirtyFlags = 2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            // Unboxing throws on null, and a non-Integer throws ClassCastException.
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
