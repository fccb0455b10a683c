/*
 * Base for the data binding of dialog_loading_message_layout: a linear root, a progress bar and a
 * message text, plus tintColor. LoadingMessageBinding fills the fields from its mapped views and
 * stores setColor's argument in tintColor. It then hands that color to the progress bar when
 * bindings run. The static inflate methods delegate to DataBindingUtil, which returns the binding
 * generated for that layout.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public static final int defaultVariant = 0x0;

    /**
     * Written by LoadingMessageBinding.setColor and read in its executeBindings. Unlike the dirty
     * flags, it is written outside any lock.
     */
    public int tintColor;
    public AbstractLoadingRowBinding(
            Object component,
            View view,
            LinearLayout rootLayout,
            ProgressBar progressBar,
            TextView messageText) {
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    public abstract void setColor(int color);

    public static AbstractLoadingRowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_message_layout, null, false);
    }

    public static AbstractLoadingRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; otherwise parent only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_loading_message_layout, parent, attachToParent);
    }
}
