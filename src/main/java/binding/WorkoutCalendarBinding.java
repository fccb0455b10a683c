/*
 * Declares the views of a workout-calendar item (container, empty text, content text, title and
 * type) and a textColor field that subclasses apply through setTextColor. inflate builds the
 * concrete WorkoutCalendarContentBinding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkoutCalendarBinding extends ViewDataBinding {

    public WorkoutCalendarBinding(Object co, View v, ConstraintLayout cl, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Passes zero observable field slots.
        super(co, v, 0);
        this.container = cl;
        this.emptyText = tv1;
        this.contentText = tv2;
        this.titleText = tv3;
        this.typeText = tv4;
    }

    public static final int NO_FLAGS = 0;

    public int textColor;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    public abstract void setTextColor(int level);

    /** Inflates item_workout_calendar (WorkoutCalendarContentBinding), as CalendarScreen's AndroidViewBinding asks for it. */
    public static WorkoutCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the item view itself, then adds it
        // by hand when asked. In that case the parent must be non-null.
        View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_workout_calendar, parent, false);
        if (attachToParent) parent.addView(root);
        return new WorkoutCalendarContentBinding(null, root);
    }
}
