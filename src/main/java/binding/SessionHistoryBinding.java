/*
 * Binds the session history layout and colours its progress bar. setTextColor, or setVariable with
 * BR.textColor, stores the colour, sets dirty bit 1 and schedules a rebind. executeBindings takes
 * and clears the flags under the lock and recolours the progress bar when bit 1 or the full-rebind
 * bit 2 is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.BR;

public final class SessionHistoryBinding
extends AbstractSessionHistoryBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ids fill slots 2 to 9. Slot 0 (root coordinator) and slot 1 (progress bar) are found by
        // binding tags.
        viewsWithIds.put(R.id.toolbar_component, 2);
        viewsWithIds.put(R.id.recycler_session_history, 3);
        viewsWithIds.put(R.id.frame_loading, 4);
        viewsWithIds.put(R.id.panel_without_data, 5);
        viewsWithIds.put(R.id.tv_exercise_name, 6);
        viewsWithIds.put(R.id.container_header, 7);
        viewsWithIds.put(R.id.tv_series_name, 8);
        viewsWithIds.put(R.id.tv_msg_without_data, 9);
    }

    public SessionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, covering indices 0 to 9.
        this(bindingComponent, root, SessionHistoryBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private SessionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; bindings[5] is the content panel and
        // bindings[6] the title.
        super(bindingComponent, root, (FrameLayout)bindings[4], (ConstraintLayout)bindings[5], (ProgressBar)bindings[1], (RecyclerView)bindings[3], (ToolbarComponent)bindings[2], (TextView)bindings[6]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
        TextView textView2 = (TextView) bindings[9];
        TextView textView3 = (TextView) bindings[8];
        // Overwritten right away by invalidateAll, which leaves only bit 2, so the first pass
        // recolours from the current textColor.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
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
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.textColor;
        // Mask 3 is setter bit 1 plus full bit 2. For example, after setTextColor the flags hold
        // 1, and 1 & 3 = 1 reapplies the colour.
        if ((flags & 3L) != 0L) {
            BindingAdapters.setProgressColor(this.progress, color);
        }
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.textColor == variableId) {
            // The Object is cast and unboxed, so a null or non-Integer value throws instead of
            // returning false.
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
