/*
 * Concrete data binding for the loading dialog row: it maps the root, progress bar and message
 * text into AbstractLoadingRowBinding's fields. setColor stores tintColor, sets dirty bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings snapshots and clears the
 * flags under the lock. When either bit is set, it passes the progress bar and tintColor to
 * BindingAdapters.setProgressColor.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;

public final class LoadingMessageBinding extends AbstractLoadingRowBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    static {
        // Only the message text has an id entry, in slot 2. The root (slot 0) and the progress bar
        // (slot 1) come from binding tags.
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.tv_message_loading, 2);
    }
    public LoadingMessageBinding(DataBindingComponent component, View view) {
        // Three slots: the root, the progress bar and the message text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, idMap));
    }

    // bindings[0] is the layout root
    private LoadingMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (LinearLayout) bindings[0],
                (ProgressBar) bindings[1],
                (TextView) bindings[2]);
        // The root and progress bar are the tag-found views, so their tags are cleared once
        // mapped.
        rootLayout.setTag(null);
        progressBar.setTag(null);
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
        // Read after the lock is released. A setColor arriving now sets bit 0 again and schedules
        // another pass, which applies the newer value.
        int tintColor = this.tintColor;
        // For example, on the first pass after construction the flags are 2, 2 & 3 = 2, so the bar
        // receives tintColor's initial 0. After setColor the flags are 1, which also passes.
        if ((flags & 3) != 0) {
            BindingAdapters.setProgressColor(progressBar, tintColor);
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
        synchronized (LoadingMessageBinding.this) {
            // Assigns bit 1, replacing any pending bit 0; either bit passes mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        tintColor = color;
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
