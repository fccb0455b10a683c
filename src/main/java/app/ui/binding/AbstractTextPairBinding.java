/*
 * Base for the data binding of dialog_simple_layout_confirmation, holding a title text, a message
 * text and textColor. DialogMessageBinding stores setColor's value in textColor and applies it to
 * titleText when bindings run. Both inflate forms go through DataBindingUtil for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public static final int defaultValue = 0x0;

    public int textColor;
    /**
     * Unlike the sibling bases, this constructor takes the component argument last. It still hands
     * the component first to ViewDataBinding, with 0 observable fields.
     */
    public AbstractTextPairBinding(
            View view,
            TextView textView,
            TextView textView2,
            Object component) {
        super(component, view, 0);
        this.titleText = textView;
        this.messageText = textView2;
    }
    public abstract void setColor(int color);

    public static AbstractTextPairBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_simple_layout_confirmation, null, false);
    }

    public static AbstractTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_simple_layout_confirmation, parent, attachToParent);
    }
}
