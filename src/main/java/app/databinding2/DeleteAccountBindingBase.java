/*
 * Holds the delete-account layout's views as fields, along with the two integer values its
 * concrete binding applies, and declares the setters that binding implements. inflate builds the
 * view tree without a parent and wraps it in a DeleteAccountBinding that has no binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DeleteAccountBindingBase extends ViewDataBinding {
    public static final int defaultValue;
    public final CustomButton deleteAccountButton;
    public final FrameLayout loadingFrame;
    public final LinearLayout buttonLayout;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbarComponent;
    public final TextView messageView;
    public final TextView titleView;
    /** The content's scroll view (ui/callbacks/CallbackDispatcher 28 shows it again on a failure). */
    public ScrollView svContentScroll;
    /**
     * The color value that DeleteAccountBinding applies to both the delete button and the progress
     * bar.
     */
    public int loadingState;
    /**
     * The color value that DeleteAccountBinding applies as the delete button's text color.
     */
    public int buttonState;
    /** The screen's result state as the fragment sets it (0, its initial state); no view follows it yet. */
    public int originResult;

    public DeleteAccountBindingBase(Object component, View root, CustomButton deleteAccountButton, FrameLayout FrameLayoutVar, LinearLayout buttonLayout, ProgressBar progressBar, ToolbarComponent toolbarComponent, TextView messageView, TextView titleView) {
        // 0 is the number of observable fields this binding watches.
        super(component, root, 0);
        this.deleteAccountButton = deleteAccountButton;
        this.loadingFrame = FrameLayoutVar;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public abstract void setButtonState(int state);

    public abstract void setLoadingState(int state);

    /** Inflates fragment_delete_account_settings and binds it (the data binding compiler's inflate). */
    public static DeleteAccountBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root view is returned unattached, and its
        // layout_ attributes have no parent to be resolved against until the caller adds it to a
        // container.
        return new DeleteAccountBinding(null, inflater.inflate(R.layout.fragment_delete_account_settings, null, false));
    }

    static {
        defaultValue = 0;
    }
}
