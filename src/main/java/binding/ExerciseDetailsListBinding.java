/*
 * Extends AbstractLoadingListBinding with the workout details screen's button row and a single
 * tint colour. The list, refresh layout, progress bar and loading frame go both to the superclass
 * and to this class's own fields. The tint is set through the subclass's setIndex and read back by
 * getIndex and getRefreshColor, which both return the same field. inflate creates
 * ExerciseDetailsListBindingImpl over a layout inflated without a parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.CardRowBinding;

public abstract class ExerciseDetailsListBinding extends AbstractLoadingListBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays 0 until setIndex is called; executeBindings applies it to the progress bar.
     */
    public int tintColor;

    /**
     * Nullable because the subclass passes null for the button row when its slot holds no view.
     */
    @Nullable
    public final CardRowBinding cardButtons;
    @NonNull
    public final FrameLayout loadingFrame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    public ExerciseDetailsListBinding(Object bindingComponent, View root, CardRowBinding cardButtons,
                                      FrameLayout loadingFrame,
                                      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {

        // The superclass stores the same four views that the fields below also hold.
        super(bindingComponent, root, loadingFrame, progressBar, recyclerView, swipeRefresh);
        this.cardButtons = cardButtons;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setIndex(int Index);

    /** The tint colour set by setIndex (WorkoutDetailsFragment reads and writes it as index). */
    public int getIndex() {
        return tintColor;
    }

    /** The colour the pull-to-refresh spinner takes: the same tint. */
    public int getRefreshColor() {
        return tintColor;
    }

    /** The cancel/complete button row (button_container). */
    public CardRowBinding getButtons() {
        return cardButtons;
    }

    /** Inflates fragment_workout_details (WorkoutDetailsFragment's list, refresh, loading frame and button row), unattached. */
    @NonNull
    public static ExerciseDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so the caller must attach the binding's root
        // itself.
        return new ExerciseDetailsListBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_workout_details, null, false));
    }
}
