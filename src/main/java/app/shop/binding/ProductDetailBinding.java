/*
 * Maps the product detail layout's views into fields through ViewDataBinding.mapBindings and
 * registers itself on the root view. It has no binding expressions, so executeBindings only clears
 * the dirty flags and a rebind pass changes no view. The lock-guarded flags still let
 * hasPendingBindings report a scheduled pass until that pass runs.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ProductDetailBinding extends ProductDetailBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, and these twelve IDs fill slots 1 to 12 of the 13-slot array the
        // constructor requests.
        sViewsWithIds.put(R.id.toolbar_component, 1);
        sViewsWithIds.put(R.id.frame_images_product, 2);
        sViewsWithIds.put(R.id.view_pager_images_product, 3);
        sViewsWithIds.put(R.id.image_indicator_product, 4);
        sViewsWithIds.put(R.id.tv_shop_name_product, 5);
        sViewsWithIds.put(R.id.tv_shop_price_before_discount_product, 6);
        sViewsWithIds.put(R.id.tv_shop_price_product, 7);
        sViewsWithIds.put(R.id.tv_shop_description_label, 8);
        sViewsWithIds.put(R.id.separator_description, 9);
        sViewsWithIds.put(R.id.tv_shop_product_description, 10);
        sViewsWithIds.put(R.id.tv_shop_related_label, 11);
        sViewsWithIds.put(R.id.separator_related, 12);
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Slot 4 holds the image indicator TabLayout and slot 3 holds the ViewPager2. The separators
     * at slots 9 and 12 become topDivider and bottomDivider.
     */
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (TabLayout) objects[4],
                (View) objects[9],
                (View) objects[12],
                (ToolbarComponent) objects[1],
                (TextView) objects[8],
                (TextView) objects[5],
                (TextView) objects[6],
                (TextView) objects[7],
                (TextView) objects[10],
                (TextView) objects[11],
                (ViewPager2) objects[3]);
        // Type check on the mapped view
        FrameLayout frameImagesProduct = (FrameLayout) objects[2];
        ((LinearLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial flags of -1 with bit 4 and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that hasPendingBindings and invalidateAll use keeps their
        // reads consistent with this reset.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public final void setSeparatorColor(int color) {
    }

    @Override
    public final void setImageIndicatorColor(int color) {
    }
}
