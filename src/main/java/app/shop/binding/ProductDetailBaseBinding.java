/*
 * Holds the view references of the product detail screen's data binding: a toolbar, an image pager
 * with a tab bar, several text views and two divider views. A concrete subclass fills them from
 * its mapped view array and must implement the two color setters declared here.
 */
package app.shop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TabLayout tabLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final ToolbarComponent toolbar;
    public final TextView descriptionLabel;
    public final TextView nameText;
    public final TextView priceBeforeDiscountText;
    public final TextView priceText;
    public final TextView descriptionText;
    public final TextView relatedLabel;
    public final ViewPager2 imagePager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument maps one to one onto a final field, and the subclass decides which mapped view
     * goes to each. For example, ProductDetailBinding passes its image indicator TabLayout as
     * tabLayout.
     */
    public ProductDetailBaseBinding(Object bindingComponent, View root,
                                    TabLayout tabLayout, View topDivider, View bottomDivider,
                                    ToolbarComponent toolbar, TextView descriptionLabel, TextView nameText,
                                    TextView priceBeforeDiscountText, TextView priceText,
                                    TextView descriptionText, TextView relatedLabel,
                                    ViewPager2 imagePager) {
        // Zero local fields means the binding observes no observable objects, so no field-change
        // events arrive for it.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.toolbar = toolbar;
        this.descriptionLabel = descriptionLabel;
        this.nameText = nameText;
        this.priceBeforeDiscountText = priceBeforeDiscountText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.relatedLabel = relatedLabel;
        this.imagePager = imagePager;
    }

    public abstract void setSeparatorColor(int color);
    public abstract void setImageIndicatorColor(int color);
}
