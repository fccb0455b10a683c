package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a layout that passes an int progress to its progress bar.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public int progress;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressBinding(Object bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
    }

    public abstract void setProgress(int progress);
}
