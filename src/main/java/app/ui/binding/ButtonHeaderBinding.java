/*
 * Abstract data-binding base for a screen with a button, a two-line header, a toolbar and a
 * message text, carrying a primary and a secondary color for a concrete binding to apply.
 * Subclasses pass the views in through the constructor and implement both color setters. inflate
 * builds the fragment_info layout with no parent and returns the binding mapped to that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ButtonHeaderBinding extends ViewDataBinding {

    public final CustomButton button;
    public final HeaderDoubleText headerText;
    public final ToolbarComponent toolbar;
    public final TextView messageView;

    public int primaryColor;
    public int secondaryColor;
    /**
     * Passed to the ViewDataBinding constructor as the count of observed local fields; zero means
     * no observable fields are tracked, so field-change callbacks never arrive.
     */
    public final static int defaultValue = 0;

    public ButtonHeaderBinding(Object dbc, View root, CustomButton button, HeaderDoubleText headerText, ToolbarComponent toolbar, TextView messageView) {
        super(dbc, root, defaultValue);
        this.button = button;
        this.headerText = headerText;
        this.toolbar = toolbar;
        this.messageView = messageView;
    }

    public abstract void setPrimaryColor(int color);

    public abstract void setSecondaryColor(int color);

    public static ButtonHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_info, null, false);
    }
}
