/*
 * Holds the close icon, percentage text and progress bar of the training progress snackbar. Its
 * constructor takes the root first and the binding component last, the reverse of the other
 * bindings here, and stores the three views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SnackbarTrainingProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final AppCompatTextView percentText;
    @NonNull
    public final ProgressBar progressBar;

    public SnackbarTrainingProgressBinding(View root, ImageView closeIcon,
                                           ProgressBar progressBar,
                                           AppCompatTextView percentText, Object _bindingComponent) {

        // The 0 is the number of observed local fields; none are observed.
        super(_bindingComponent, root, 0);
        this.closeIcon = closeIcon;

        this.percentText = percentText;

        this.progressBar = progressBar;
    }
}
