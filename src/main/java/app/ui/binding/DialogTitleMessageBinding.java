/*
 * Concrete data binding for a dialog layout with a title, a message, a close button and a
 * container, mapped onto AbstractComponentBinding's all-TextView constructor. It has no bindable
 * variables: setVariable declines every id, so dirtyFlags changes only through invalidateAll and
 * executeBindings. Each rebind that finds bit 0 or bit 1 set writes the int 0 as contentView's
 * text color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogTitleMessageBinding extends AbstractComponentBinding {
    /**
     * dialog_title, dialog_message, linearLayout2 and btn_close fill slots 2 to 5. Slots 0 (the
     * root) and 1 (contentView) come from binding tags.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.dialog_title, 2);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.dialog_message, 3);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.linearLayout2, 4);
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.btn_close, 5);
    }
    public DialogTitleMessageBinding(DataBindingComponent component, View view) {
        // Six slots: the root, one tagged view and the four id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, idMap));
    }

    // bindings[0] is the layout root
    private DialogTitleMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // primaryText gets slot 5 (btn_close), contentView gets slot 1 and extraView gets slot 2
        // (dialog_title). dialog_message in slot 3 and linearLayout2 in slot 4 are mapped but not
        // kept.
        super(component, view,
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((TextView) contentView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Since only invalidateAll sets a bit here, this branch runs once for each invalidateAll,
        // on the following rebind.
        if ((flags & 3) != 0) {
            ((TextView) contentView).setTextColor(0);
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
        synchronized (DialogTitleMessageBinding.this) {
            // Assigns bit 1, which is the only bit this class ever sets.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable id, so callers always receive false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
