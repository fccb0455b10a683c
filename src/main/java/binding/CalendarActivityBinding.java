/*
 * Binds the calendar activity layout. It passes the grid, title text and week selector to the base
 * class and keeps two plain views that it tints itself. Its only binding work is a fixed recolor:
 * invalidateAll marks the full-rebind bit, and executeBindings then sets the same constant color
 * on both views' background tints and on the primary text.
 */
package binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AbstractComponentBinding;

import com.zalnerix.calendaritem.WeekSelector;
import com.zalnerix.common.component.GridViewDynamic;

public final class CalendarActivityBinding extends AbstractComponentBinding  {

    /**
     * Ids of views without binding tags, with their slots in the eight-entry array; slots 0 to 3
     * are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.week_selector_my_activity, 4);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.ly_calendar, 5);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_letters_day, 6);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.calendar_my_activity, 7);
    }
    public final View viewFirst;
    public final View viewSecond;
    public long mDirtyFlags = -1L;

    public CalendarActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CalendarActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (GridViewDynamic) bindings[7]
            , (TextView) bindings[3]
            , (WeekSelector) bindings[4]
            );
        FrameLayout frameLettersDay = (FrameLayout) bindings[6];
        LinearLayout lyCalendar = (LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewFirst = (View) bindings[1];
        this.viewFirst.setTag(null);
        this.viewSecond = (View) bindings[2];
        this.viewSecond.setTag(null);
        this.primaryText.setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is used, since no setter in this class adds other bits.
                mDirtyFlags = 0x2L;
        }
        w0();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before binding, so hasPendingBindings reports false from here
            // on until the next invalidation.
            mDirtyFlags = 0;
        }

        // The full-rebind bit 0x2 passes this mask, so the colors are reapplied on each pass that
        // follows invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                    // background tints are only applied from API 21 on
                    if (ViewDataBinding.C0 >= 21) {
                        this.viewFirst.setBackgroundTintList(ColorStateList.valueOf(0));
                        this.viewSecond.setBackgroundTintList(ColorStateList.valueOf(0));
                    }
                    // The text color is set on every API level, unlike the tints above.
                    this.primaryText.setTextColor(0);
        }
    }
}
