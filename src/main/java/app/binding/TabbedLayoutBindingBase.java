/*
 * Abstract holder for a tabbed screen's avatar image, icon, root coordinator and tab layout, plus
 * a tint colour whose setter subclasses define.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedLayoutBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView iconImage;
    public final CoordinatorLayout rootLayout;
    public final TabLayout tabLayout;
    public int tintColor;

    public abstract void setTintColor(int i);

    public TabbedLayoutBindingBase(Object obj, View view, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, CoordinatorLayout coordinatorLayout, TabLayout tabLayout) {
        // No local fields are observed; the four views are kept as final references exactly as
        // passed, so a subclass must supply them at construction.
        super(obj, view, 0);
        this.avatarImage = shapeableImageView;
        this.iconImage = appCompatImageView;
        this.rootLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
    }
}
