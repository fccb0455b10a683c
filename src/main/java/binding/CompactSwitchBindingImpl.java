/*
 * Binds a card layout that holds a compact switch, and tints that switch. The constructor maps the
 * inflated view tree into a five-slot array, hands the card (slot 2) and the switch (slot 1) to
 * CardSwitchBinding, and schedules a first binding pass. mDirtyFlags is guarded by the instance
 * lock and records pending work. invalidateAll sets it, and executeBindings reads and clears it
 * before calling ViewHelpers.applySwitchColor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

import app.ui.binding.CardSwitchBinding;
import app.ui.support.ViewHelpers;

public final class CompactSwitchBindingImpl extends CardSwitchBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 0 and 1 are not listed
     * here, so they are filled from the layout's own binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CompactSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CompactSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (MaterialCardView) v[2], (CustomCompactSwitch) v[1]);

        ((CoordinatorLayout) v[0]).setTag(null);
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 3L mask that executeBindings tests, so the next pass recolours
            // the switch.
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
        sViewsWithIds.put(R.id.cardview_add_or_replace_activity, 2);
        sViewsWithIds.put(R.id.iv_add_or_replace_activity, 3);
        sViewsWithIds.put(R.id.tv_add_or_replace_activity, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int index = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // The colour index is always 0 here, so every pass applies the same switch colour.
            ViewHelpers.applySwitchColor((CustomCompactSwitch) this.switchView, index);
        }
    }
}
