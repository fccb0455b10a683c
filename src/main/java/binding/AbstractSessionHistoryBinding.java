/*
 * Holds the session history screen's views: a toolbar, a recycler, a loading frame, a content
 * panel and a title, with a textColor that subclasses apply through setTextColor. inflate builds
 * the concrete SessionHistoryBinding directly over its layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AbstractSessionHistoryBinding
extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final FrameLayout loadingFrame;
    public final ConstraintLayout content;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final ToolbarComponent toolbar;
    /**
     * SessionHistoryBinding uses this value to colour the progress bar, not the title text.
     */
    public int textColor;
    public final TextView titleView;

    public AbstractSessionHistoryBinding(Object bindingComponent, View root, FrameLayout loadingFrame, ConstraintLayout content, ProgressBar progress, RecyclerView recycler, ToolbarComponent toolbar, TextView titleView) {
        super(bindingComponent, root, 0);
        this.loadingFrame = loadingFrame;
        this.content = content;
        this.progress = progress;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /** The history screen's binding over fragment_session_history. */
    public static AbstractSessionHistoryBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach leaves the root detached, so the caller must add getRoot()
        // to its container.
        return new SessionHistoryBinding(null, inflater.inflate(R.layout.fragment_session_history, null, false));
    }

    public abstract void setTextColor(int textColor);
}
