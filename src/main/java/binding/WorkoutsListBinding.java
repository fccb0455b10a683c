/*
 * Binds a workouts list screen built on LoadingBinding. The constructor reads the root and
 * progress bar from a four-slot mapBindings array, tags the root and invalidates. executeBindings
 * passes colour 0 to BindingAdapters.setProgressColor when the dirty mask has bit 1 or 2 set. Only
 * invalidateAll sets a bit in this class, so each rebind after it recolours the bar.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.shop.binding.LoadingBinding;
import com.proyecto.elcomplex.tgcustom.R;

public final class WorkoutsListBinding extends LoadingBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public WorkoutsListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 2 and 3 hold the list and the loading frame found by id; only slots 0 and 1 are
        // read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, WorkoutsListBinding.sViewsWithIds));
    }

    private WorkoutsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag((Object) null);
        (super.progressBar).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    static {
        SparseIntArray sparsearray = new SparseIntArray();
        sViewsWithIds = sparsearray;
        sparsearray.put(R.id.recycler_workouts, 2);
        WorkoutsListBinding.sViewsWithIds.put(R.id.frame_loading, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is copied and cleared under the lock, so an invalidation during the pass is
            // kept for the next one.
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setProgressColor(super.progressBar, 0);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
