/*
 * Abstract data binding for item_check_selector: it keeps the check box, the label and an int
 * color, and leaves setColor and setSecondaryValue to a subclass. Both inflate methods go through
 * DataBindingUtil, which returns the binding class it holds for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * DirectionSelectorBinding's setColor writes this and its executeBindings reads it.
     */
    public int color;
    public final CheckBox checkBox;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckBoxDialogBinding(Object bindingComponent, View view, CheckBox checkBox, TextView textView) {
        // The third argument is the count of observable local fields; zero, so no field listeners
        // are set up.
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.textView = textView;
    }

    public abstract void setColor(int color);

    public abstract void setSecondaryValue(int value);

    public static CheckBoxDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout attributes are not turned into
        // LayoutParams, and the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_check_selector, null, false);
    }

    public static CheckBoxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_check_selector, parent, attachToParent);
    }
}
