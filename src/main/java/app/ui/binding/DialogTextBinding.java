/*
 * Concrete ColorTextsBinding for a dialog whose root is a ConstraintLayout; it applies the color
 * value to the text color of its title and subtitle fields. setColor stores the color, sets a
 * dirty bit and schedules a rebind. executeBindings then consumes the bits under the lock.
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

public final class DialogTextBinding extends ColorTextsBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dialog_title, 3);
        viewIds.put(R.id.dialog_message, 4);
        viewIds.put(R.id.linearLayout2, 5);
    }

    // data
    public long dirtyFlags = -1;

    public DialogTextBinding(DataBindingComponent bindingConfig, View root) {
        this(bindingConfig, root, ViewDataBinding.mapBindings(bindingConfig, root, 6, null, viewIds));
    }

    private DialogTextBinding(DataBindingComponent dbc, View root, Object[] myIds) {
        // Argument order decides the fields. title gets slot 2 and subtitle slot 1; message gets
        // the dialog_message view (slot 4) and footer the dialog_title view (slot 3).
        super(dbc, root, (TextView) myIds[2], (TextView) myIds[1], (TextView) myIds[4], (TextView) myIds[3]);

        final LinearLayout linearLayout2 = (LinearLayout) myIds[5];
        // Only the tag-mapped views, slots 0 to 2, have their binding tags cleared; the id-mapped
        // views from viewIds are left untouched.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        ((ConstraintLayout) myIds[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final int color = this.color;
        // setColor sets bit 1 and invalidateAll sets bit 2, so mask 3 fires for either. Before any
        // setColor the field holds 0, which as an ARGB color is fully transparent.
        if ((dirtyFlags & 3) != 0) {
            this.title.setTextColor(color);
            this.subtitle.setTextColor(color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        this.color = color;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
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
