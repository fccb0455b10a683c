/*
 * Holds the timetable booking list's loading frame, progress bar and RecyclerView as final fields,
 * together with the listState value, and declares setListState. inflate builds the layout and
 * wraps it in TimetableListBinding.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TimetableListBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Value last passed to setListState, used to color loadingBar.
     */
    public int listState;
    public final RecyclerView bookingList;
    public final ProgressBar loadingBar;
    public final FrameLayout loadingFrame;

    static {
        CLINIT_TRIGGER = 0;
    }

    public TimetableListBindingBase(Object obj, View view, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // 0 observed fields, matching onFieldChange returning false.
        super(obj, view, 0);
        this.loadingFrame = frameLayout;
        this.loadingBar = progressBar;
        this.bookingList = recyclerView;
    }

    public abstract void setListState(int listState);

    /** Inflates fragment_timetable_booking_list, unattached (ElbeMexFragment's binding). */
    public static TimetableListBindingBase inflate(android.view.LayoutInflater inflater) {
        // Detached root with no parent layout params; the caller places it.
        return new TimetableListBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_timetable_booking_list, null, false));
    }
}
