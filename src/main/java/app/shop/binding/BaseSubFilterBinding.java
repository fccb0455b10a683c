/*
 * Abstract data-binding holder for a sub-filter row that exposes the checkbox, filter content
 * layout, constraint layout and arrow image mapped by the subclass, plus a tint color that the
 * subclass applies to the checkbox.
 */
package app.shop.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSubFilterBinding extends ViewDataBinding
{
    public static final int variableId;

    static {
        variableId = 0;
    }

    public final AppCompatImageView arrowImage;
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout filterLayout;
    /**
     * Written by setTintColor just before a rebind is requested and read in executeBindings;
     * assigning the field directly sets no dirty bit, so the view would not update.
     */
    public int tintColor;

    public BaseSubFilterBinding(final Object bindingComponent, final View view, final CheckBox checkBox, final LinearLayout filterLayout, final ConstraintLayout constraintLayout, final AppCompatImageView arrowImage) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.filterLayout = filterLayout;
        this.constraintLayout = constraintLayout;
        this.arrowImage = arrowImage;
    }

    public abstract void setTintColor(final int p0);
}
