/*
 * Applies an int colour to the content text of a workout-calendar item. setTextColor stores it in
 * the inherited textColor field, sets dirty bit 1 and requests a rebind. executeBindings clears
 * the mask under the lock and sets the colour when bit 1 or the invalidation bit 2 is set.
 * setVariable accepts no ids, so the colour arrives only through setTextColor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class WorkoutCalendarContentBinding extends WorkoutCalendarBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public WorkoutCalendarContentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the FrameLayout root, 1 the tagged content text, and 2 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, WorkoutCalendarContentBinding.sViewsWithIds));
    }

    private WorkoutCalendarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes container, 2 emptyText, 1 contentText, 5 titleText and 4 typeText; slot
        // 6, the separator, is not passed on.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_workout_calendar_empty, 2);
        WorkoutCalendarContentBinding.sViewsWithIds.put(R.id.ly_contents_workout_calendar, 3);
        WorkoutCalendarContentBinding.sViewsWithIds.put(R.id.tv_workouts_type, 4);
        WorkoutCalendarContentBinding.sViewsWithIds.put(R.id.tv_title, 5);
        WorkoutCalendarContentBinding.sViewsWithIds.put(R.id.separator, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int textColor = this.textColor;
        // Example: setTextColor(0xFF888888) leaves the mask at 1, which passes the mask of 3, so
        // the content text turns grey. emptyText and titleText keep their colours.
        if ((dirtyFlags & 3L) != 0L) {
            this.contentText.setTextColor(textColor);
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
    public final void setTextColor(int level) {
        this.textColor = level;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.textColor);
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
