/*
 * Holds the notifications layout's loading frame, progress bar, two switches and toolbar. It also
 * holds the loadingState color that NotificationsBinding applies to the progress bar and both
 * switches, and it declares setLoadingState for that binding to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class NotificationsBindingBase extends ViewDataBinding {
    public static final int defaultValue;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final CustomCompactSwitch primarySwitch;
    public final CustomCompactSwitch secondarySwitch;
    public final ToolbarComponent toolbarComponent;
    public int loadingState;

    public NotificationsBindingBase(Object component, View root, FrameLayout loadingFrame, ProgressBar progressBar, CustomCompactSwitch primarySwitch, CustomCompactSwitch secondarySwitch, ToolbarComponent toolbarComponent) {
        // 0 is the number of observable fields this binding watches.
        super(component, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setLoadingState(int state);

    static {
        defaultValue = 0;
    }
}
