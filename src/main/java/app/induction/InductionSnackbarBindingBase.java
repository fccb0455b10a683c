/*
 * Abstract data binding for the snackbar layout that holds its icon, message text and progress
 * bar; it registers no observable fields.
 */
package app.induction;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InductionSnackbarBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final AppCompatTextView messageText;
    public final ProgressBar progressBar;

    /**
     * The binding component comes last here, unlike the superclass constructor, which takes it
     * first.
     */
    public InductionSnackbarBindingBase(View root, ImageView icon, ProgressBar progressBar, AppCompatTextView messageText, Object component) {
        super(component, root, 0);
        this.icon = icon;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
