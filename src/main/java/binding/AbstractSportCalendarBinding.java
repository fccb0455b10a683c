/*
 * Holds the calendar register screen's button, loading frame, progress bar and recycler, with
 * position and state ints that subclasses apply through their setters. SportCalendarBinding
 * colours the button and progress bar from position and the button text from state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractSportCalendarBinding
extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final CustomButton button;
    public final FrameLayout loadingFrame;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    /**
     * Both ints start at 0 and stay there until their setters run, so a binding pass before that
     * colours from 0.
     */
    public int position;
    public int state;

    public AbstractSportCalendarBinding(Object bindingComponent, View root, CustomButton button, FrameLayout loadingFrame, ProgressBar progress, RecyclerView recycler) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.loadingFrame = loadingFrame;
        this.progress = progress;
        this.recycler = recycler;
    }

    public abstract void setPosition(int position);

    public abstract void setState(int state);

    /** Inflates fragment_register_activity_logs_in_calendar (the calendar's register list) with its binding. */
    public static AbstractSportCalendarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the root itself.
        return new SportCalendarBinding(null, inflater.inflate(R.layout.fragment_register_activity_logs_in_calendar, null, false));
    }
}
