/*
 * Base for the data binding of dialog_time_duration_picker: a title, an acronym text, hour, minute
 * and second number pickers, and a cancel text, plus textColor. TimeDurationDialogBinding fills
 * these fields from its mapped views and applies textColor to titleText on rebind. The inflate
 * methods obtain that binding through DataBindingUtil.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTimePickerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView acronymText;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextView cancelButton;

    public static final int defaultValue = 0x0;

    /**
     * Read by TimeDurationDialogBinding.executeBindings for titleText's color. It is 0 until
     * setColor runs.
     */
    public int textColor;

    /**
     * Arguments arrive in a different order from the field declarations: title, cancel, the three
     * pickers, then acronymText last. TimeDurationDialogBinding passes slot 10 (btn_cancel) as
     * cancelButton and slot 2 (the title id) as acronymText.
     */
    public AbstractTimePickerBinding(Object component,
            View view,
            TextView textView,
            TextView cancelButton,
            NumberPicker hourPicker,
            NumberPicker minutePicker,
            NumberPicker secondPicker,
            TextView acronymText) {
        super(component, view, 0);
        this.titleText = textView;
        this.cancelButton = cancelButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.acronymText = acronymText;
    }

    public abstract void setColor(int color);

    public static AbstractTimePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_time_duration_picker, null, false);
    }

    public static AbstractTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_time_duration_picker, parent, attachToParent);
    }
}
