package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base for the strength info screen; boundIndex drives the progress bar.
 */
public abstract class StrengthInfoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public int boundIndex;

    public StrengthInfoBindingBase(Object bindingComponent, View root,
                                   FrameLayout loadingFrame, ProgressBar progressBar,
                                   RecyclerView recyclerView) {
        // Zero observable fields; rebinding comes only from setIndex or invalidateAll.
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndex(int index);
}
