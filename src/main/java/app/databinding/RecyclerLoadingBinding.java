package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * Data binding base for a layout with a loading frame, a progress bar and a list; subclasses turn
 * position into progress.
 */
public abstract class RecyclerLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public int position;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerLoadingBinding(Object bindingComponent, View root, FrameLayout frameLoading, ProgressBar loadingProgressbar, RecyclerView rv) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLoading;
        this.progressBar = loadingProgressbar;
        this.recyclerView = rv;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    /** Inflates layout fragment_tracing (the tracing screen, its one layout) and binds it. */
    public static RecyclerLoadingBinding inflate(LayoutInflater inflater) {
        return new TracingRecyclerBindingImpl(null, inflater.inflate(R.layout.fragment_tracing, null, false));
    }
}
