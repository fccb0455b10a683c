/*
 * Connects a layout's progress bar and list to CardSwitchBinding, and when o0 finds flags pending
 * it passes the progress bar and the constant 0 to BindingAdapters.setProgressVisibility. The
 * constructor fills a five-slot view array, hands slots 1 and 3 to the base class, clears the
 * root's and progress bar's tags, stores itself as the root view's dataBinding tag and calls t0.
 * t0 sets the flags, r0 reports whether any are set, and o0 takes and clears them, each under the
 * object's lock.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CardSwitchBinding;
import adapters.BindingAdapters;

public final class HighlightsBindingImpl extends CardSwitchBinding {

    /**
     * Maps three view ids to slots 2, 3 and 4 of the array handed to the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_shop_highlight_title, 2);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.rv_shop_highlight_by_category, 3);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 4);
    }
    // variables
    public long pendingDirtyFlags = -1;
    public HighlightsBindingImpl(androidx.databinding.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v0(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HighlightsBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        Object view = bindings[4];
        if (view != null) {
            FrameLayout viewCasted = (FrameLayout) view;
        }
        view = bindings[2];
        if (view != null) {
            TextView viewCasted = (TextView) view;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) this.progressBar).setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        // Replaces the initial flags of -1, which has every bit set, with 0x2.
        t0();
    }

    @Override
    public final void t0() {
        synchronized(this) {
            // This is an assignment, not an OR, so any bits already pending are replaced by the
            // single bit 0x2.
            pendingDirtyFlags = 0x2L;
        }
        w0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void o0() {
        long pendingDirtyFlags = 0;
        synchronized(this) {
            pendingDirtyFlags = this.pendingDirtyFlags;
            // Copying and clearing under one lock means a bit set after this point is kept for the
            // next pass instead of being wiped.
            this.pendingDirtyFlags = 0;
        }
        // Mask 0x3 accepts bit 0x1 as well as the 0x2 that t0 sets.
        if ((pendingDirtyFlags & 0x3L) != 0) {
            BindingAdapters.setProgressVisibility((ProgressBar) this.progressBar, 0);
        }
    }
}
