/*
 * Abstract data-binding base for the VO2 test screen that stores its loading frame, progress bar
 * and list. Its inflate builds the layout detached from any parent, so the caller must attach the
 * root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public abstract class Vo2RecyclerLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    /**
     * The subclass reads this while binding. Changing it through setPosition is what requests the
     * rebind.
     */
    public int mPosition;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public Vo2RecyclerLoadingBinding(Object bindingComponent, View root, FrameLayout frameLoading, ProgressBar loadingProgressbar, RecyclerView rv) {
        // The 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLoading;
        this.progressBar = loadingProgressbar;
        this.recyclerView = rv;
    }

    public abstract void setPosition(int position);

    /** Inflates layout fragment_vo2_test and binds it. */
    public static Vo2RecyclerLoadingBinding inflate(LayoutInflater inflater) {
        return new Vo2RecyclerBindingImpl(null, inflater.inflate(R.layout.fragment_vo2_test, null, false));
    }
}
