/*
 * Concrete binding for the sessions list screen, which also owns an included snackbar binding.
 * setVisibility, or setVariable with BR.visibility, stores the colour and sets dirty bit 2;
 * invalidateAll sets bit 4 and invalidates the snackbar too. executeBindings colours the progress
 * bar when either bit is set, then runs the snackbar's bindings. hasPendingBindings reports
 * pending work in either binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;

public final class TrainingSessionsListBinding extends SessionListBinding {

    /**
     * Describes the single include: the root at index 0 holds layout snackbar_training_progress,
     * whose binding goes to slot 2.
     */
    @Nullable
    public static final IncludedLayouts sSnackbarIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TrainingSessionsListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the progress bar, 2 the snackbar binding from the include
        // table, and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, TrainingSessionsListBinding.sSnackbarIncludes, TrainingSessionsListBinding.sViewsWithIds));
    }

    private TrainingSessionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5], (ProgressBar) bindings[1], (RecyclerView) bindings[4], (SnackbarTrainingProgressBinding) bindings[2], (SwipeRefreshLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        super.progressBar.setTag(null);
        if (super.snackbarInclude != null) {
            // Makes the snackbar binding a child, so settings such as a lifecycle owner given to
            // this binding reach it.
            setContainedBinding(super.snackbarInclude);
        }

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sSnackbarIncludes = new IncludedLayouts(6);
        sSnackbarIncludes.setIncludes(0, new String[]{"snackbar_training_progress"}, new int[]{2}, new int[]{R.layout.snackbar_training_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_session_list, 3);
        TrainingSessionsListBinding.sViewsWithIds.put(R.id.recycler_training_sessions, 4);
        TrainingSessionsListBinding.sViewsWithIds.put(R.id.frame_loading, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int visibility = super.visibility;
        // Example: setVisibility(0xFF00FF00) sets bit 2, and 2 & 6 is non-zero, so the bar gets
        // that colour. After invalidateAll the value 4 also passes, and the bar gets whatever
        // visibility holds, which is 0 if it was never set.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setProgressColor(super.progressBar, visibility);
        }

        // Runs after this binding's own work, so the include is refreshed in the same pass.
        executeBindingsOn(super.snackbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The snackbar's pending work counts too, so a rebind is not skipped while only the
        // include is dirty.
        if (super.snackbarInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        super.snackbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setVisibility(int visibility) {
        super.visibility = visibility;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.visibility);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
