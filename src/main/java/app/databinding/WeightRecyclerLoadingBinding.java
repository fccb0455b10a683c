/*
 * Abstract data-binding base for the weight history list that stores its loading frame, progress
 * bar and list. inflate builds the layout with no parent and binds it through
 * WeightRecyclerBindingImpl, so the caller must attach the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeightRecyclerLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * The subclass reads this when binding. Setting it through setPosition is what requests the
     * rebind.
     */
    public int mPosition;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WeightRecyclerLoadingBinding(Object bindingComponent, View root, FrameLayout frameLoading, ProgressBar loadingProgressbar, RecyclerView rv) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLoading;
        this.progressBar = loadingProgressbar;
        this.recyclerView = rv;
    }

    public abstract void setPosition(int position);

    /** Inflates the layout fragment_weiging_history with no parent. */
    public static WeightRecyclerLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return new WeightRecyclerBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_weiging_history, null, false));
    }
}
