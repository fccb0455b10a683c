/*
 * Binds the routine-assign layout. The constructor maps the layout's views into a slot array, and
 * the position and selection setters mark dirty bits and request a rebind. executeBindings takes
 * and clears those bits under the lock, then recolors the button and progress bar from position
 * and the button text from selection. The full invalidation set in the constructor applies every
 * color once.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;
import adapters.BindingAdapters;

public final class AssignRoutineBinding extends AssignRoutineBaseBinding  {

    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 (root, progress bar,
     * button) are located through binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.recycler_self_training_content, 3);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 4);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.layout_button_assign_routine, 5);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_layout, 6);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with just the
     * full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public AssignRoutineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AssignRoutineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomButton) bindings[2]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.buttonAssign.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any pending selection or position bits fold into the full
                // rebind, which passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
    public final void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.position);
        super.requestRebind();
    }
    @Override
    public final void setSelection(int selection) {
        this.mSelection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.selection);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs during binding sets a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selection = 0;
        int position = 0;

        selection = this.mSelection;
        position = this.mPosition;

        // 0x6 means position or full rebind. For example, setSelection alone leaves flags at 0x1;
        // 0x1 & 0x6 is 0, so only the text color below is applied.
        if ((dirtyFlags & 0x6L) != 0) {

                    ViewHelpers.setButtonColor(this.buttonAssign, position);
                    BindingAdapters.setProgressColor(this.progressBar, position);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    ViewHelpers.applyTextColor(this.buttonAssign, selection);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.selection == variableId) {
            // The value must be a non-null Integer, because it is unboxed to int.
            setSelection((Integer) variable);
            return true;
        }
        if (com.proyecto.elcomplex.tgcustom.BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): selection
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
