/*
 * Abstract data binding for dialog_layout_confirmation_single_button: it keeps a colored text, a
 * message and a title, plus an int color, and leaves setColor to the subclass. The inflate methods
 * return the binding DataBindingUtil holds for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * DialogBinding's setColor writes this, and its executeBindings applies it to coloredText.
     */
    public int color;
    public final TextView coloredText;
    public final TextView messageText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThreeTextBinding(
        Object bindingComponent, View view, TextView coloredText, TextView messageText,
        TextView titleText
    ) {
        // Zero observable local fields.
        super(bindingComponent, view, 0);
        this.coloredText = coloredText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setColor(int color);

    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_layout_confirmation_single_button, null, false);
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_layout_confirmation_single_button, parent, attachToParent);
    }
}
