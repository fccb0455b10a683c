/*
 * Binds a layout holding a frame, a progress bar and a products list, and passes the
 * loadingVisibility value to BindingAdapters.setProgressColor for the progress bar. The setter and
 * invalidateAll each set a bit in pendingDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the object's lock and calls the adapter if either bit is set. No
 * variables can be set by id and no fields are observed, so setVariable and onFieldChange return
 * false.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;

public final class ProductsListBindingImpl extends ProgressListBinding {

    /**
     * Gives slots 2 and 3 of the four-slot array to the products list and the loading frame; slot
     * 0 is the root and slot 1 is the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.rv_shop_products, 2);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_loading, 3);
    }
    // variables
    public long pendingDirtyFlags = -1;
    public ProductsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProductsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        // The first pass sees flag 0x2 and applies loadingVisibility, which is still 0 because
        // nothing has assigned it yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setLoadingVisibility(int LoadingVisibility) {
        this.loadingVisibility = LoadingVisibility;
        synchronized(this) {
            // Bit 0x1 marks the value as changed; the OR keeps any pending invalidateAll bit.
            pendingDirtyFlags |= 0x1L;
        }
        notifyChange();
            requestRebind();
    }

    @Override
    public final void executeBindings() {
        long pendingDirtyFlags = 0;
        synchronized(this) {
            pendingDirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        int loadingVisibility = this.loadingVisibility;
        // Mask 0x3 is bit 0x1 from the setter or 0x2 from invalidateAll. For example, after
        // setLoadingVisibility(8) alone the flags are 0x1 and the adapter receives 8.
        if ((pendingDirtyFlags & 0x3L) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, loadingVisibility);
        }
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
