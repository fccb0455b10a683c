/*
 * Declares the view references and the tint variable for the filter row's data binding. A concrete
 * subclass maps the views from the inflated layout and applies mTint in its own binding pass after
 * setTint is called.
 */
package app.shop.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Read by the subclass when it rebinds; setTint stores the value here before it schedules that
     * pass.
     */
    public int mTint;
    public final CheckBox checkboxFilter;
    public final LinearLayout labelLayout;
    public final ConstraintLayout layoutShopCategory;
    public final AppCompatImageView arrowIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterItemBaseBinding(Object bindingComponent, View root,
                                 CheckBox checkboxFilter, LinearLayout labelLayout,
                                 ConstraintLayout shopCategory, AppCompatImageView arrowIcon) {
        super(bindingComponent, root, 0);
        this.checkboxFilter = checkboxFilter;
        this.labelLayout = labelLayout;
        this.layoutShopCategory = shopCategory;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setTint(int tint);
}
