/*
 * Abstract data-binding base for a dialog with four text views and one color value, which
 * subclasses apply through setColor. Both inflate overloads build the
 * fee_and_credits_dialog_with_two_button layout: the first with no parent, the second with a
 * parent and attach choice given by the caller.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ColorTextsBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView footer;
    public final TextView message;
    public final TextView subtitle;

    public int color;
    public final static int defaultValue = 0;

    public ColorTextsBinding(Object component, View root, TextView title, TextView subtitle, TextView message, TextView footer) {
        super(component, root, defaultValue);

        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.footer = footer;
    }

    public abstract void setColor(int color);

    /**
     * With no parent, the layout_ attributes on the root element produce no layout params.
     */
    public static ColorTextsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fee_and_credits_dialog_with_two_button, null, false);
    }

    public static ColorTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fee_and_credits_dialog_with_two_button, parent, attachToParent);
    }
}
