/*
 * Holds a loading list's frame, progress bar, recycler and optional pull-to-refresh, with an int
 * state that subclasses apply through setState. Two constructors let layouts with and without a
 * SwipeRefreshLayout share the type, and inflate builds the self-training variant from its layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractLoadingListBinding
extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final FrameLayout loadingFrame;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    /** The list's pull-to-refresh (the workout details'); null in layouts without one. */
    public final SwipeRefreshLayout swipeRefresh;
    public int state;

    public AbstractLoadingListBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ProgressBar progress, RecyclerView recycler) {
        // Layouts without pull-to-refresh come through here and leave swipeRefresh null, so
        // callers must check it before use.
        this(bindingComponent, root, loadingFrame, progress, recycler, null);
    }

    public AbstractLoadingListBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ProgressBar progress, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.progress = progress;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setState(int state);

    /** Inflates fragment_self_training (the self-training list: its recycler and loading frame) with its binding. */
    @NonNull
    public static AbstractLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the returned root has no parent layout
        // params until the caller adds it to a container.
        return new ObsaLinBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_self_training, null, false));
    }
}
