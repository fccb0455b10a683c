/*
 * Applies two colors to the purchase screen. setPrimaryColor and setSecondaryColor each store a
 * value, set dirty bit 1 or 2, notify observers and request a rebind. executeBindings then paints
 * the buy button and the progress bars. invalidateAll sets bit 4, which both masks include, so the
 * first pass applies both colors. Flags are swapped to zero under the lock, so a setter that races
 * a pass keeps its bit for the next one.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class ShopBuyBinding extends ShopBuyBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 0 to 3 (the root, the button and two progress bars) come from binding tags, and
        // these three IDs cover slots 4 to 6 of the 7-slot array.
        sViewsWithIds.put(R.id.rv_shop_products, 4);
        sViewsWithIds.put(R.id.layout_btn_buy_from_web, 5);
        sViewsWithIds.put(R.id.frame_loading, 6);
    }

    public ShopBuyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ShopBuyBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 3 becomes progressBar and slot 2 becomes progressBarTwo. executeBindings colors
        // them with the primary and secondary colors respectively.
        super(bindingComponent, root,
                (CustomButton) objects[1],
                (FrameLayout) objects[6],
                (RelativeLayout) objects[5],
                (ProgressBar) objects[3],
                (ProgressBar) objects[2],
                (RecyclerView) objects[4]);
        this.buyButton.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        this.progressBar.setTag(null);
        this.progressBarTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int primaryColor = this.mPrimaryColor;
        int secondaryColor = this.mSecondaryColor;
        // Mask 6 tests bits 2 and 4, and mask 5 tests bits 1 and 4. For example, after only
        // setSecondaryColor the flags are 2, and 2 & 5 = 0, so the primary-colored views are left
        // alone.
        long dirtyFlagSecondary = dirtyFlags & 6L;
        long dirtyFlagPrimary = dirtyFlags & 5L;

        if (dirtyFlagPrimary != 0) {
            ViewHelpers.setButtonColor(this.buyButton, primaryColor);
            BindingAdapters.setProgressColor(this.progressBar, primaryColor);
        }
        if (dirtyFlagSecondary != 0) {
            // The button takes its text color from the secondary value and its button color from
            // the primary value.
            ViewHelpers.applyTextColor(this.buyButton, secondaryColor);
            BindingAdapters.setProgressColor(this.progressBarTwo, secondaryColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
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

    @Override
    public final void setPrimaryColor(int primaryColor) {
        this.mPrimaryColor = primaryColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding's primaryColor property, in addition to scheduling
        // the rebind.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.primaryColor);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryColor(int secondaryColor) {
        this.mSecondaryColor = secondaryColor;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.secondaryColor);
        this.requestRebind();
    }
}
