/*
 * Declares the views of the training-sessions screen: loading frame, progress bar, list, included
 * snackbar binding and swipe-refresh layout. It also holds an int that subclasses set through
 * setVisibility. inflate builds the concrete TrainingSessionsListBinding from
 * fragment_sessions_training.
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

import com.proyecto.elcomplex.tgcustom.R;

public abstract class SessionListBinding extends ViewDataBinding {

    public SessionListBinding(Object co, View v, FrameLayout fl, ProgressBar pb, RecyclerView rv, SnackbarTrainingProgressBinding stp, SwipeRefreshLayout srl) {
        // The count 1 gives the binding one observable field slot.
        super(co, v, 1);
        this.frameLoading = fl;
        this.progressBar = pb;
        this.recyclerView = rv;
        this.snackbarInclude = stp;
        this.swipeRefresh = srl;
    }

    public static final int NO_FLAGS = 0;

    /** Inflates fragment_sessions_training, unattached. */
    @NonNull
    public static SessionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params from a container are applied; the caller attaches
        // the returned root itself.
        return new TrainingSessionsListBinding(null, inflater.inflate(R.layout.fragment_sessions_training, null, false));
    }

    /**
     * Holds the colour passed to setVisibility (the centre's colour), which subclasses apply to the
     * progress bar.
     */
    public int visibility;

    @NonNull
    public final FrameLayout frameLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SnackbarTrainingProgressBinding snackbarInclude;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public abstract void setVisibility(int level);
}
