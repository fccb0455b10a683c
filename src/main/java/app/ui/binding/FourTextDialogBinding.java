/*
 * Abstract data binding for dialog_layout_confirmation: it keeps four text views (a colored one, a
 * cancel button, the message and the title) and an int color, and leaves setColor to the subclass.
 * The inflate methods return the binding DataBindingUtil holds for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * DialogWithButtonsBinding's setColor writes this, and its executeBindings applies it to
     * coloredText.
     */
    public int color;
    public final TextView coloredText;
    public final TextView cancelButton;
    public final TextView messageText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FourTextDialogBinding(
        Object bindingComponent,
        View view,
        TextView coloredText,
        TextView cancelButton,
        TextView messageText,
        TextView titleText
    ) {
        // No observable local fields, so no field listeners are set up.
        super(bindingComponent, view, 0);
        this.coloredText = coloredText;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setColor(int color);

    public static FourTextDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the root where it is needed.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_layout_confirmation, null, false);
    }

    public static FourTextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_layout_confirmation, parent, attachToParent);
    }
}
