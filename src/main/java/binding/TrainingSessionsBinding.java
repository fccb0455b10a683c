/*
 * Binds a self-training screen built on LinearLoadingBinding. The constructor pulls the loading
 * layout and progress bar out of a ten-slot mapBindings array, binds the included search view when
 * one is found, tags the root and invalidates. executeBindings clears the dirty mask and, when bit
 * 1 or the invalidation bit 2 is set, passes colour 0 to BindingAdapters.setProgressColor. Nothing
 * in this class sets bit 1, so only invalidateAll triggers that call.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

public final class TrainingSessionsBinding extends LinearLoadingBinding {

    /**
     * Slots 4 to 9 hold views found by id; the constructor reads only slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TrainingSessionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, TrainingSessionsBinding.sViewsWithIds));
    }

    private TrainingSessionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1L;
        (this.layoutLoading).setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // A slot that mapBindings did not fill stays null, so the search view is bound only when
        // it was found.
        Object searchView = bindings[3];
        if (searchView != null) {
            SearchObsaLinBinding.bind((View) searchView);
        }
        (this.progressLoading).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    static {
        SparseIntArray sparsearray = new SparseIntArray();
        sViewsWithIds = sparsearray;
        sparsearray.put(R.id.toolbar_component, 4);
        TrainingSessionsBinding.sViewsWithIds.put(R.id.tv_title, 5);
        TrainingSessionsBinding.sViewsWithIds.put(R.id.tv_subtitle, 6);
        TrainingSessionsBinding.sViewsWithIds.put(R.id.rv_groups_self_training, 7);
        TrainingSessionsBinding.sViewsWithIds.put(R.id.gridView_search_self_training, 8);
        TrainingSessionsBinding.sViewsWithIds.put(R.id.frame_loading, 9);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setProgressColor(progressLoading, 0);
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
            // Value 2 passes the mask of 3 on the next pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
