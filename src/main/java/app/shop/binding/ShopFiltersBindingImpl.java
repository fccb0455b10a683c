/*
 * Binds the filters layout and applies two colour values to the buy button. setButtonColor and
 * setButtonTextColor each store their value, set their own flag bit and request a rebind.
 * invalidateAll replaces the flags with 0x4, which both masks in executeBindings accept.
 * executeBindings takes the flags under the lock and then calls ViewHelpers.setButtonColor,
 * ViewHelpers.applyTextColor or both, depending on which bits were set.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.LinearRootBinding;
import app.ui.support.ViewHelpers;

public final class ShopFiltersBindingImpl extends ShopFiltersBinding {

    /**
     * Gives slots 3 to 7 of the eight-slot array to views found by id; slots 0 to 2 are the root,
     * an inner linear layout and the buy button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.include, 3);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.toolbar_component, 4);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_shop_order_by_label, 5);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.rv_shop_filters, 6);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.layout_btn_buy_from_web, 7);
    }
    // variables
    public long pendingDirtyFlags = -1;
    public ShopFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ShopFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zalnerix.common.customutils.CustomButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zalnerix.common.ui.ToolbarComponent) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        Object view = bindings[3];
        if (view != null) {
            // Binds the included layout in slot 3 with its own binding class.
            LinearRootBinding.bind((android.view.View) view);
        }
        view = bindings[7];
        if (view != null) {
            android.widget.RelativeLayout viewCasted = (android.widget.RelativeLayout) view;
        }
        this.buyButton.setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        // Flags start at -1 and are replaced by 0x4 here, so the first executeBindings calls both
        // helpers with the default colours of 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingDirtyFlags = 0x4L;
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
    public final void setButtonColor(int ButtonColor) {
        this.buttonColor = ButtonColor;
        synchronized(this) {
            // Bit 0x1 marks buttonColor as changed; the OR keeps any other pending bits.
            pendingDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setButtonTextColor(int ButtonTextColor) {
        this.buttonTextColor = ButtonTextColor;
        synchronized(this) {
            pendingDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long pendingDirtyFlags = 0;
        synchronized(this) {
            pendingDirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        int buttonColor = this.buttonColor;
        int buttonTextColor = this.buttonTextColor;
        // Mask 0x5 is bit 0x1 or the invalidateAll bit 0x4. For example, setButtonTextColor alone
        // leaves the flags at 0x2, so 0x5 & 0x2 is 0 and only the text colour below is applied.
        if ((0x5L & pendingDirtyFlags) != 0) {
            ViewHelpers.setButtonColor(this.buyButton, buttonColor);
        }
        // Mask 0x6 is bit 0x2 from setButtonTextColor or 0x4; after setButtonColor alone (flags
        // 0x1) this block is skipped.
        if ((pendingDirtyFlags & 0x6L) != 0) {
            ViewHelpers.applyTextColor(this.buyButton, buttonTextColor);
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
