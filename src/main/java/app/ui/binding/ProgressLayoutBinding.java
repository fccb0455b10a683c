/*
 * Concrete ProgressBinding for the loading dialog. The constructor maps the root and the progress
 * bar, clears their tags and marks everything dirty. setProgress stores the value, sets dirty bit
 * 1 and requests a rebind. executeBindings passes the stored value to
 * BindingAdapters.setProgressColor when bit 1 or bit 2 is pending.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

public final class ProgressLayoutBinding extends ProgressBinding {
    public long dirtyFlags = -1L;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, the root and the progress bar, and no id table, since neither view is found
        // by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ProgressBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and zeroing under the lock means a setProgress arriving mid-run marks the
            // flags again.
            this.dirtyFlags = 0L;
        }
        int progress = this.progress;
        // 3 is bit 1 (setProgress) plus bit 2 (invalidateAll).
        if ((flags & 3L) != 0L) {
            BindingAdapters.setProgressColor(this.progressBar, progress);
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
            // Replaces pending bits with 2, which still passes the mask of 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.progress);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.progress == variableId) {
            // Unboxing a null throws, and other types throw ClassCastException.
            setProgress((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
