/*
 * Uses the inherited mIndex value as a text colour on the inherited textSecond view of a date row.
 * setIndex stores the value, sets dirty bit 1, notifies all properties and requests a rebind.
 * executeBindings clears the mask and sets the colour when bit 1 or the invalidation bit 2 is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class WorkoutDateBinding extends TextPairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public WorkoutDateBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the FrameLayout root, 1 a tagged text view, and 2 (the date text) and 3
        // (the separator) come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, WorkoutDateBinding.sViewsWithIds));
    }

    private WorkoutDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextPairBinding takes the root first and the binding component last, in a different
        // order from the other bindings here.
        super(root, (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.textSecond.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 2);
        WorkoutDateBinding.sViewsWithIds.put(R.id.separator, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The int is used directly as an ARGB colour. Example: setIndex(0xFF0000FF) turns
        // textSecond blue.
        int textColor = this.mIndex;
        if ((dirtyFlags & 3L) != 0L) {
            this.textSecond.setTextColor(textColor);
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

    @Override
    public final void setIndex(int index) {
        this.mIndex = index;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // notifyChange signals every property, not one id.
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
