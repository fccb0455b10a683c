/*
 * Concrete binding for the percent picker dialog: it maps the inflated tree into six slots, passes
 * slots 5, 1 and 3 to the superclass, and sets the percent text colour from textColor. setIndex
 * stores the colour, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and applies the colour when either bit
 * is set. setVariable returns false for every id, so the colour can be set only through setIndex.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public final class DialogTimeDurationBindingImpl extends DialogTimeDurationBinding {

    public static final SparseIntArray sViewsWithIds;


    public long mDirtyFlags = -1L;

    public DialogTimeDurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 is the percent text, and 2 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogTimeDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (TextView) v[5], (TextView) v[1],
                (RecyclerView) v[3]);

        // Clears the layout tags that mapBindings used to find these views.
        this.percentText.setTag(null);
        ((ConstraintLayout) v[0]).setTag(null);
        // Registers the binding on its root view under the library's dataBinding id, so it can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_time_duration_title, 2);
        sViewsWithIds.put(R.id.list_percent_load, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int index = this.textColor;

        // After construction the flags hold 2 (from invalidateAll), and 2 & 3 = 2, so the colour
        // is applied even if setIndex was never called; in that case the default 0 is applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.percentText.setTextColor(index);
        }
    }

    @Override
    public final void setIndex(int Index) {
        // The field is written before the dirty bit is set, so the pass requested below already
        // sees the new value.
        textColor = Index;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange tells observers that every property changed, not only the index.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
