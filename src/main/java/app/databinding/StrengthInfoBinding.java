/*
 * Binds the strength screen, which its base inflates from fragment_strength_test: a
 * CoordinatorLayout root, a progress bar, a RecyclerView and a loading FrameLayout. mapBindings
 * fills four view slots for the base. setIndex stores the int, sets bit 0 of dirtyFlags and
 * requests a rebind; executeBindings clears the flags and passes boundIndex to
 * BindingAdapters.bindProgressBar. The base's setImageSrc routes a non-null colour into setIndex,
 * so the bound int may be a colour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

import binding.BindingAdapters;

public final class StrengthInfoBinding extends StrengthInfoBindingBase {
    /**
     * Slot 2 is the list and slot 3 the frame, both located by id; slots 0 and 1, the root and the
     * progress bar, are located by binding tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    // bit 0: bound value changed, bit 1: everything invalidated
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.rv_strength_info, 2);
        viewIndexes.put(R.id.frame_loading, 3);
    }

    public StrengthInfoBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 4, null, viewIndexes));
    }

    private StrengthInfoBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        // Replaced straight away by invalidateAll with bit 1 only, which still makes the first
        // pass bind the bar.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long previousDirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setIndex racing with the pass keeps its
            // bit for the following pass.
            previousDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int boundIndex = this.boundIndex;
        // With setIndex the flags are 1 and with invalidateAll they are 2; each is non-zero under
        // 0x3, so the bar is rebound.
        if ((previousDirtyFlags & 0x3L) != 0L) {
            BindingAdapters.bindProgressBar(this.progressBar, boundIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        this.boundIndex = index;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The index has no BR id of its own: it is set with setIndex.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
