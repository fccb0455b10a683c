/*
 * Declares the assistant-settings views and the integer state that AssistantConfigBinding turns
 * into switch and progress colors. inflate is the entry point; it returns that subclass over
 * fragment_assistant_config, with no parent and a null component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ToggleSettingsBinding extends ViewDataBinding {
    /**
     * 0 observed local fields for ViewDataBinding, so onFieldChange in the subclass is never
     * needed.
     */
    public static final int ROOT_FLAG;
    public final FrameLayout frameLoading;
    /**
     * Written by setLoadingState before dirty bit 0 is set. Reading it gives the last value set,
     * even before executeBindings has run.
     */
    public int loadingState;
    public final CustomCompactSwitch compactSwitch;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;

    public abstract void setLoadingState(int i);

    static {
        ROOT_FLAG = 0;
    }

    /**
     * Views arrive by position from the subclass's mapped array slots.
     */
    public ToggleSettingsBinding(Object bindingComponent, View root, FrameLayout frameLayout, ProgressBar progressBar, CustomCompactSwitch customCompactSwitch, ToolbarComponent toolbarComponent) {
        super(bindingComponent, root, ROOT_FLAG);
        this.frameLoading = frameLayout;
        this.progressBar = progressBar;
        this.compactSwitch = customCompactSwitch;
        this.toolbar = toolbarComponent;
    }

    /** Inflates fragment_assistant_config and binds it (AssistantConfigFragment's view). */
    public static ToggleSettingsBinding inflate(LayoutInflater inflater) {
        return new AssistantConfigBinding(null, inflater.inflate(R.layout.fragment_assistant_config, null, false));
    }
}
