/*
 * Binds the tracing screen's layout, which RecyclerLoadingBinding.inflate creates. It maps the
 * loading frame, progress bar and list, then feeds the inherited position field to the progress
 * bar. setPosition and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and, if any were set, calls BindingAdapters.bindProgressBar with the
 * position.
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

import binding.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

public final class TracingRecyclerBindingImpl extends RecyclerLoadingBinding {
    /**
     * Fills slots 2 and 3 of mapBindings' array of 4. Slot 0 is the CoordinatorLayout root and
     * slot 1 is the progress bar.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a position change and bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.rv_tracing, 2);
        ids.put(R.id.frame_loading, 3);
    }

    private TracingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                
                ((FrameLayout) bindings[3]),
                ((ProgressBar) bindings[1]),
                ((RecyclerView) bindings[2])
                );
        // Starts with every bit set; invalidateAll below overwrites this with 2.
        mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public TracingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                        viewIdMap));
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setPosition racing with this pass sets bit 1 again
        // and requests another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.position;
        // Example: after construction the flags are 2 and the bar gets position 0. setPosition(40)
        // leaves flags at 1, and the next pass hands the bar 40.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindProgressBar(this.progressBar, position);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (1 );
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The position has no BR id of its own: it is set with setPosition.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
