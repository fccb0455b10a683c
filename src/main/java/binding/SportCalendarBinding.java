/*
 * Binds the calendar register layout, colouring its button and progress bar from position and the
 * button text from state. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings clears the flags under the lock and applies only the groups whose bits
 * are set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class SportCalendarBinding
extends AbstractSportCalendarBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ids fill slots 3 to 5; slots 0 to 2 (root, progress bar, button) come from binding tags.
        viewsWithIds.put(R.id.recycler_sport_activity_in_calendar, 3);
        viewsWithIds.put(R.id.frame_loading, 4);
        viewsWithIds.put(R.id.layout_button_register_in_calendar, 5);
    }

    public SportCalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, SportCalendarBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private SportCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton)bindings[2], (FrameLayout)bindings[4], (ProgressBar)bindings[1], (RecyclerView)bindings[3]);
        FrameLayout frameLayout = (FrameLayout)bindings[5];
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.progress.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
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
            // 4 is the full-rebind bit, matched by both masks in executeBindings.
            this.dirtyFlags = 4L;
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
        int state = this.state;
        int position = this.position;
        // Bit 1 is state, bit 2 is position and bit 4 is a full rebind. Mask 5 catches state or
        // full, and mask 6 catches position or full. For example, setPosition(3) alone leaves
        // flags 2: 6 & 2 = 2 colours the button and progress bar from 3, while 5 & 2 = 0 skips the
        // text colour.
        long stateChanged = 5L & flags;
        if ((6L & flags) != 0L) {
            ViewHelpers.setButtonColor(this.button, position);
            BindingAdapters.setProgressColor(this.progress, position);
        }
        if (stateChanged != 0L) {
            ViewHelpers.applyTextColor(this.button, state);
        }
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Only bit 2 is OR-ed in, so the state bit stays as it was and a pending state change
            // is kept.
            this.dirtyFlags = 2 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setState(int state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are cast and unboxed, so a null or non-Integer value throws; unknown ids return
        // false.
        if (com.proyecto.elcomplex.tgcustom.BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        if (com.proyecto.elcomplex.tgcustom.BR.state == variableId) {
            setState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
