/*
 * Binds the weight history list screen, which WeightRecyclerLoadingBinding.inflate creates, and
 * drives its progress bar from mPosition. setPosition and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits and, when any were set, calls
 * BindingAdapters.bindProgressBar with the position.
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

public final class WeightRecyclerBindingImpl extends WeightRecyclerLoadingBinding {
    /**
     * Fills slots 2 (rv_weight_info) and 3 of mapBindings' array of 4. Slot 0 is the
     * CoordinatorLayout root and slot 1 is the progress bar.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means a new position and bit 2 means everything is invalid.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.rv_weight_info, 2);
        ids.put(R.id.frame_loading, 3);
    }

    private WeightRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                
                ((FrameLayout) bindings[3]),
                ((ProgressBar) bindings[1]),
                ((RecyclerView) bindings[2])
                );
        // Starts with every bit set until invalidateAll below overwrites it with 2.
        mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public WeightRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                        viewIdMap));
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setPosition racing with this pass re-marks bit
            // 1 and gets another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.mPosition;
        // Example: the pass after construction sees flags 2 and sends 0 to the bar.
        // setPosition(10) leaves flags at 1, and the next pass sends 10.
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
        mPosition = position;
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
