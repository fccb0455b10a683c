package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base binding holding an action button, loading frame, progress bar and toolbar, with two int
 * values for subclass color handling.
 */
public abstract class ButtonSettingsBinding extends ViewDataBinding {
    public static final int ROOT_FLAG;
    public int primaryValue;
    public int secondaryValue;
    public final CustomButton actionButton;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;
    /** The screen's result state as the fragment sets it (0, its initial state); no view follows it yet. */
    public int originResult;

    public ButtonSettingsBinding(androidx.databinding.DataBindingComponent component, View root, CustomButton customButton, FrameLayout frame, ProgressBar progressBar, ToolbarComponent toolbar) {
        super(component, root, ROOT_FLAG);
        this.actionButton = customButton;
        this.loadingFrame = frame;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    static {
        // Zero observed fields, passed to ViewDataBinding at construction.
        ROOT_FLAG = 0;
    }

    /** Inflates fragment_data_download_settings and binds it (the data binding compiler's inflate). */
    public static ButtonSettingsBinding inflate(LayoutInflater inflater) {
        return new DataDownloadSettingsBinding(null, inflater.inflate(R.layout.fragment_data_download_settings, null, false));
    }

    /** The download button (the fragment's name for actionButton). */
    public CustomButton getDownloadButton() {
        return actionButton;
    }

    /** The loading frame (the result callback's name for loadingFrame). */
    public FrameLayout getPbLoadingData() {
        return loadingFrame;
    }

    public void setOriginResult(int originResult) {
        this.originResult = originResult;
    }
}
