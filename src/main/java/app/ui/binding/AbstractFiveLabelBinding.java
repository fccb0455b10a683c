/*
 * Base for the data binding of fee_and_credits_dialog_with_three_button: five labels plus a
 * textColor that subclasses may use. The static inflate methods let DataBindingUtil build the
 * concrete binding registered for that layout and return it typed as this class. The one-argument
 * form inflates with no parent and without attaching.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFiveLabelBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public static final int defaultValue = 0x0;

    public int textColor;
    public AbstractFiveLabelBinding(
            Object component,
            View view,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5) {
        super(component, view, 0);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
    }
    public abstract void setColor(int color);

    public static AbstractFiveLabelBinding inflate(LayoutInflater inflater) {
        // If the layout's binding class is not a subclass of this type, the generic result fails
        // with ClassCastException at the assignment.
        return DataBindingUtil.inflate(inflater, R.layout.fee_and_credits_dialog_with_three_button, null, false);
    }

    /**
     * With attachToParent true the inflated root is added to parent. With false, parent only
     * supplies layout parameters.
     */
    public static AbstractFiveLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fee_and_credits_dialog_with_three_button, parent, attachToParent);
    }
}
