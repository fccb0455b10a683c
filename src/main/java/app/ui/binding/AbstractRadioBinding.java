/*
 * Base for the data binding of single_selector_item: a root linear layout, a radio button and a
 * separator view, plus tintColor. SingleSelectorBinding keeps setColor's argument in tintColor and
 * tints the radio button from it on rebind. The inflate methods return the binding that
 * DataBindingUtil builds for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RadioButton radioButton;
    public final View separatorView;
    public static final int defaultValue = 0x0;

    /**
     * Read by SingleSelectorBinding.executeBindings as the radio button's tint. It is 0 until
     * setColor runs.
     */
    public int tintColor;
    public AbstractRadioBinding(
            Object component,
            View view,
            LinearLayout rootLayout,
            RadioButton radioButton,
            View separatorView) {
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.separatorView = separatorView;
    }
    public abstract void setColor(int color);

    public static AbstractRadioBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.single_selector_item, null, false);
    }

    public static AbstractRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.single_selector_item, parent, attachToParent);
    }
}
