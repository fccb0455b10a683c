/*
 * Binds one row of the add-or-replace exercise list. It passes the row's views to
 * ItemCompactSwitchBinding and tints the compact switch from a single int. setIndex stores that
 * int in tintColor and marks bit 0, and invalidateAll marks bit 1. executeBindings clears the
 * flags and recolours the switch when either bit is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public final class AddOrReplaceExerciseItemBinding extends ItemCompactSwitchBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap;

    static {
        // Slots 2 to 6 are found by id. Slot 0, the root, and slot 1, the switch, come from
        // binding tags that the constructor clears after matching.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.cardview_add_or_replace_exercise, 2);
        idIndexMap.put(R.id.iv_add_or_replace_element, 3);
        idIndexMap.put(R.id.tv_add_or_replace_element, 4);
        idIndexMap.put(R.id.guideline, 5);
        idIndexMap.put(R.id.frame_replace_unit_element, 6);
    }

    public long dirtyFlags;

    public AddOrReplaceExerciseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, are returned, and the private constructor casts them to the row's
        // view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    private AddOrReplaceExerciseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[6],
                (ImageView) bindings[3],
                (CustomCompactSwitch) bindings[1],
                (TextView) bindings[4]);
        // Replaced at once by invalidateAll, which stores 2.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.compactSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int color;
        // Taking and clearing the flags under the lock keeps a bit set by a concurrent setIndex
        // for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        color = this.tintColor;
        // bit 0: tint color changed, bit 1: everything invalidated
        if ((dirty & 3) != 0) {
            // Example: a fresh row has dirty 2 from invalidateAll, so 2 & 3 = 2 and the switch
            // gets the current tintColor. That value is 0 until setIndex is called.
            ViewHelpers.applySwitchColor(this.compactSwitch, color);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        // tintColor is written before the flag is set, so the scheduled pass sees the new value.
        this.tintColor = index;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * Always false: the row takes no layout variables, and its only input is setIndex.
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
