/*
 * Binds the notifications screen's progress bar and two switches to one integer, loadingState,
 * which is applied as the color of all three views. setLoadingState stores the value, sets dirty
 * bit 1, notifies listeners through BR.loadingState and requests a rebind; invalidateAll sets bit
 * 2 instead. executeBindings snapshots and clears the bits under the lock and recolors the three
 * views when either bit is set. The constructor maps views by binding tag and by id, clears the
 * tags and invalidates once, so the first pass colors everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public final class NotificationsBinding extends NotificationsBindingBase {

    /**
     * Slots 4 to 12 are found by id, and slots 0 to 3 (root, two switches and progress bar) come
     * from binding tags. Slot 2 becomes primarySwitch and slot 1 becomes secondarySwitch.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means loadingState changed, and bit 2 means full rebind. It is guarded by this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbarlayout, 4);
        viewIds.put(R.id.toolbar_component, 5);
        viewIds.put(R.id.layout_title, 6);
        viewIds.put(R.id.tv_settings_notifications_title, 7);
        viewIds.put(R.id.tv_settings_terms_conditions_push_email_title, 8);
        viewIds.put(R.id.tv_settings_terms_conditions_push_email_message, 9);
        viewIds.put(R.id.tv_settings_notifications_title_receive_poll, 10);
        viewIds.put(R.id.tv_settings_notifications_description_receive_poll, 11);
        viewIds.put(R.id.frame_loading, 12);
    }

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] viewsVar) {
        super(bindingComponent, root, (FrameLayout) viewsVar[12], (ProgressBar) viewsVar[3], (CustomCompactSwitch) viewsVar[2], (CustomCompactSwitch) viewsVar[1], (ToolbarComponent) viewsVar[5]);
        // Views mapped by id without a field of their own; the casts still check their types.
        AppBarLayout appBarLayoutVar = (AppBarLayout) viewsVar[4];
        LinearLayout linearLayoutVar = (LinearLayout) viewsVar[6];
        AppCompatTextView appCompatTextViewVar = (AppCompatTextView) viewsVar[11];
        TextView textViewVar = (TextView) viewsVar[7];
        AppCompatTextView appCompatTextViewVar2 = (AppCompatTextView) viewsVar[10];
        AppCompatTextView appCompatTextViewVar3 = (AppCompatTextView) viewsVar[9];
        AppCompatTextView appCompatTextViewVar4 = (AppCompatTextView) viewsVar[8];
        // The invalidateAll call below replaces this with 2.
        this.dirtyFlags = -1;
        ((RelativeLayout) viewsVar[0]).setTag(null);
        this.progressBar.setTag(null);
        this.primarySwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsVar;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a concurrent setLoadingState bit for
            // the next pass.
            dirtyFlagsVar = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingStateVar = this.loadingState;
        // Mask 3 covers both bits, so a setter call (1) and invalidateAll (2) take the same path
        // and recolor all three views.
        if ((dirtyFlagsVar & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, loadingStateVar);
            ViewHelpers.applySwitchColor(this.primarySwitch, loadingStateVar);
            ViewHelpers.applySwitchColor(this.secondarySwitch, loadingStateVar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, discarding any pending bit 1; mask 3 still catches it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loadingState);
        requestRebind();
    }
}
