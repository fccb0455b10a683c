/*
 * Binds a list layout with a loading frame and a progress bar, using one int state to set the
 * progress bar's color. setState stores the value, sets its dirty bit, notifies observers and
 * requests a rebind; executeBindings then reads state and applies the color. The constructor's
 * invalidateAll sets the full-rebind bit, so the color is applied once using the initial state.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

public final class ObsaLinBinding extends AbstractLoadingListBinding  {

    /**
     * Slots 2 and 3 come from these ids; slots 0 (the root) and 1 (the progress bar) come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.recycler_self_training, 2);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 3);
    }

    public ObsaLinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ObsaLinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setState(int state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange reports that all properties changed, rather than naming a single one.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateInt = 0;


        stateInt = this.state;

        // Mask 0x3 covers both a state change and the full rebind. For example, setState(2) sets
        // bit 0x1, which passes the mask, so the color is recomputed from 2.
        if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setProgressColor(this.progress, stateInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // state cannot be set through setVariable; callers must use setState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
