/*
 * Binds the add-or-replace exercise screen. It finds the screen's views in one pass, hands them to
 * WorkoutButtonBinding, and repaints the finish button and loading bar from two int values.
 * setIndex and setCount each store a value, set one dirty bit and request a rebind.
 * executeBindings later takes and clears the bits and repaints only the views those bits select.
 * invalidateAll, which the constructor calls last, sets the bit that repaints everything.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class AddOrReplaceExerciseBinding extends WorkoutButtonBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap;

    static {
        // Slots 3 to 5 are found by view id. Slots 0 to 2 are not in this map, so mapBindings
        // fills them from the binding tags on the root, the button and the progress bar, which is
        // why the constructor clears those tags afterwards.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.recycler_add_replace_exercise, 3);
        idIndexMap.put(R.id.frame_loading, 4);
        idIndexMap.put(R.id.layout_button_add_or_replace, 5);
    }

    public long dirtyFlags;

    /** The add/replace button's frame, the list and the loading frame (frame_loading) under the names
     *  FragmentClickListener 3 reads. */
    public final View layoutButtonAddOrReplace;
    public final View contentLayout;
    public final View loadingLayout;

    public AddOrReplaceExerciseBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns six slots, 0 to 5, which the private
        // constructor casts to their view types. A slot whose view is absent from the layout stays
        // null and reaches the super constructor as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
    }

    private AddOrReplaceExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[2],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[3]);
        // The -1 does not last: invalidateAll at the end of the constructor replaces it with 4.
        this.dirtyFlags = -1L;
        // The three aliases hold the same view objects the superclass holds, so a change made
        // through either name reaches one view.
        this.layoutButtonAddOrReplace = this.finishButtonFrame;
        this.contentLayout = this.workoutRecycler;
        this.loadingLayout = this.listFrame;
        this.finishButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loadingBar.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding lookup
        // helpers return this instance for that view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings, so the views are
        // coloured even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int index;
        long countDirty;
        // The flags are read and cleared in one locked step. A setter that runs during the repaint
        // sets a bit that survives for the next pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.colorValue;
        index = this.sizeValue;
        // bit 0: count changed, bit 1: index changed, bit 2: everything invalidated
        countDirty = dirty & 5;
        // Example: after setIndex alone, dirty is 2, so 2 & 6 = 2 repaints the button and progress
        // colours, while 2 & 5 = 0 leaves the text colour alone. After invalidateAll, dirty is 4
        // and both tests pass.
        if ((dirty & 6) != 0) {
            ViewHelpers.setButtonColor(this.finishButton, index);
            BindingAdapters.setProgressColor(this.loadingBar, index);
        }
        if (countDirty != 0) {
            ViewHelpers.applyTextColor(this.finishButton, count);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone already selects both repaint branches.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        // The value is written before the flag, so the pass started by requestRebind reads the new
        // value.
        this.sizeValue = index;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.colorValue = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Returns false for every id because this binding declares no layout variables; values arrive
     * only through setIndex and setCount.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
