/*
 * Abstract data-binding holder for a layout with one bound checkbox; CheckBoxBinding stores the
 * tint color given to setTintColor and applies it as the checkbox button tint when bindings run.
 */
package app.shop.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBoxBinding extends ViewDataBinding
{
    public static final int variableId;

    static {
        variableId = 0;
    }

    public final CheckBox checkBox;
    public int tintColor;

    public BaseCheckBoxBinding(final Object bindingComponent, final View view, final CheckBox checkBox) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
    }

    public abstract void setTintColor(final int p0);
}
