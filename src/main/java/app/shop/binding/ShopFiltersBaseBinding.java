/*
 * Holds the view references of the shop filters screen: a search component, a tab bar, a
 * highlights list, a selected-filters summary, sort labels and an included option-button binding,
 * plus a text color variable. A concrete subclass maps these from the inflated layout, applies
 * mTextColor during its binding pass and forwards passes to the included binding.
 */
package app.shop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.component.SearchComponent;

import app.ui.binding.MaterialCardBinding;

public abstract class ShopFiltersBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Written by the subclass's setTextColor before it marks the flag, and read later in
     * executeBindings.
     */
    public int mTextColor;
    /**
     * This is the binding of an included layout, not a View. The subclass registers it as a
     * contained binding so that its pending work runs together with this one.
     */
    public final MaterialCardBinding shopFilterTypeButton;
    public final TextView tvShopItemIntakeName;
    public final TextView tvShopItemIntakePrice;
    public final ConstraintLayout contentShopFiltersSelected;
    public final LinearLayout filterButtonContainer;
    public final AppCompatImageView ivShopItemIntakeArrow;
    public final View lineObservationDisable;
    public final RecyclerView rvShopHighlights;
    public final SearchComponent searchComponent;
    public final TabLayout tbShopFilter;
    public final TextView tvShopFilterByTitle;
    public final TextView tvShopFiltersNames;
    public final TextView tvShopHightlightsTitleLabel;
    public final TextView tvShopProductsTitle;
    public final TextView tvShopSortedForTitle;
    public final TextView tvShopSortedName;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order fixes which mapped view lands in each field. ShopFiltersBinding2 passes
     * its array slots in this order, for example slot 5 for the included binding and slot 1 for
     * the tab bar.
     */
    public ShopFiltersBaseBinding(Object bindingComponent, View root,
                                  MaterialCardBinding shopFilterTypeButton,
                                  TextView tvShopItemIntakeName, TextView tvShopItemIntakePrice,
                                  ConstraintLayout contentShopFiltersSelected, LinearLayout filterButtonContainer,
                                  AppCompatImageView ivShopItemIntakeArrow, View lineObservationDisable,
                                  RecyclerView rvShopHighlights, SearchComponent searchComponent,
                                  TabLayout tbShopFilter, TextView tvShopFilterByTitle,
                                  TextView tvShopFiltersNames, TextView tvShopHightlightsTitleLabel,
                                  TextView tvShopProductsTitle, TextView tvShopSortedForTitle,
                                  TextView tvShopSortedName) {
        // Reserves one local observable-field slot. The subclass's onFieldChange returns false, so
        // any change reported there triggers no rebind.
        super(bindingComponent, root, 1);
        this.shopFilterTypeButton = shopFilterTypeButton;
        this.tvShopItemIntakeName = tvShopItemIntakeName;
        this.tvShopItemIntakePrice = tvShopItemIntakePrice;
        this.contentShopFiltersSelected = contentShopFiltersSelected;
        this.filterButtonContainer = filterButtonContainer;
        this.ivShopItemIntakeArrow = ivShopItemIntakeArrow;
        this.lineObservationDisable = lineObservationDisable;
        this.rvShopHighlights = rvShopHighlights;
        this.searchComponent = searchComponent;
        this.tbShopFilter = tbShopFilter;
        this.tvShopFilterByTitle = tvShopFilterByTitle;
        this.tvShopFiltersNames = tvShopFiltersNames;
        this.tvShopHightlightsTitleLabel = tvShopHightlightsTitleLabel;
        this.tvShopProductsTitle = tvShopProductsTitle;
        this.tvShopSortedForTitle = tvShopSortedForTitle;
        this.tvShopSortedName = tvShopSortedName;
    }

    public abstract void setTextColor(int color);
    public abstract void setAccentColor(int color);
}
