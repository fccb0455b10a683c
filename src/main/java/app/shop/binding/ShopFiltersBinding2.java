/*
 * Binds the shop filters screen together with an included option-button layout. setTextColor
 * stores a color, sets bit 4 and notifies all properties. invalidateAll sets bit 8 and also
 * invalidates the child binding. executeBindings applies the color to the two item texts and the
 * tab bar when either bit is set, then runs the child's pending bindings. hasPendingBindings
 * reports pending work in either binding.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.SearchComponent;

import app.ui.adapters.BindingAdapters;
import app.ui.binding.MaterialCardBinding;

public final class ShopFiltersBinding2 extends ShopFiltersBaseBinding {

    /**
     * Sized for 19 slots, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The include sits inside slot 2, the filter button container, and its
        // item_option_button_with_text binding is stored in slot 5.
        sIncludes.setIncludes(2, new String[]{"item_option_button_with_text"}, new int[]{5},
                new int[]{R.layout.item_option_button_with_text});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 come from binding tags and the include, and these IDs fill slots 6 to 18.
        sViewsWithIds.put(R.id.searchComponent, 6);
        sViewsWithIds.put(R.id.line_observation_disable, 7);
        sViewsWithIds.put(R.id.tv_shop_hightlights_title_label, 8);
        sViewsWithIds.put(R.id.rv_shop_highlights, 9);
        sViewsWithIds.put(R.id.content_shop_filters_selected, 10);
        sViewsWithIds.put(R.id.tv_shop_filter_by_title, 11);
        sViewsWithIds.put(R.id.tv_shop_filters_names, 12);
        sViewsWithIds.put(R.id.iv_shop_item_intake_arrow, 13);
        sViewsWithIds.put(R.id.tv_shop_products_title, 14);
        sViewsWithIds.put(R.id.group_sorted_labels, 15);
        sViewsWithIds.put(R.id.tv_shop_sorted_for_title, 16);
        sViewsWithIds.put(R.id.tv_shop_sorted_name, 17);
        sViewsWithIds.put(R.id.separator_sorted, 18);
    }

    public ShopFiltersBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ShopFiltersBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (MaterialCardBinding) objects[5],
                (TextView) objects[3],
                (TextView) objects[4],
                (ConstraintLayout) objects[10],
                (LinearLayout) objects[2],
                (AppCompatImageView) objects[13],
                (View) objects[7],
                (RecyclerView) objects[9],
                (SearchComponent) objects[6],
                (TabLayout) objects[1],
                (TextView) objects[11],
                (TextView) objects[12],
                (TextView) objects[8],
                (TextView) objects[14],
                (TextView) objects[16],
                (TextView) objects[17]);
        // Type checks on the mapped views
        LinearLayout groupSortedLabels = (LinearLayout) objects[15];
        View separatorSorted = (View) objects[18];
        // This is null only if mapBindings found no included view. Otherwise the child is
        // registered, so its rebind requests go through this binding.
        ViewDataBinding shopFilterTypeButtonBind = this.shopFilterTypeButton;
        if (shopFilterTypeButtonBind != null) {
            setContainedBinding(shopFilterTypeButtonBind);
        }
        // Clears the mapping tags on the views that carried them, including the root at slot 0.
        this.tvShopItemIntakeName.setTag(null);
        this.tvShopItemIntakePrice.setTag(null);
        this.filterButtonContainer.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.tbShopFilter.setTag(null);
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
        int textColor = this.mTextColor;
        // Mask 12 covers bit 4 from setTextColor and bit 8 from invalidateAll. For example, after
        // only setTextColor the flags are 4, and 4 & 12 = 4, so the color is applied.
        long dirtyFlagText = dirtyFlags & 12L;

        if (dirtyFlagText != 0) {
            this.tvShopItemIntakeName.setTextColor(textColor);
            this.tvShopItemIntakePrice.setTextColor(textColor);
            BindingAdapters.setTabTextColor(this.tbShopFilter, textColor);
            BindingAdapters.setTabIndicatorColor(this.tbShopFilter, textColor);
        }
        // Runs on every pass, even when none of this binding's flags was set, so the included
        // button is kept current.
        executeBindingsOn(this.shopFilterTypeButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags, so an idle parent still
        // reports a pending child.
        if (this.shopFilterTypeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the child as well makes its views rebind fully in the next pass.
        this.shopFilterTypeButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // notifyChange signals observers for all properties of this binding, not only the text
        // color.
        notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setAccentColor(int accentColor) {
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
