/*
 * Base binding for the exercise detail screen shown before an exercise is added or replaced. It
 * holds eleven views as final fields plus two int inputs, mode and rowIndex. Subclasses apply
 * those inputs through onChangeMode and onChangeRowIndex, and inflate builds the
 * ExerciseDetailsBinding that fills the fields.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public abstract class ExerciseDetailsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExerciseDetailsBaseBinding(Object obj, View view,
                                      CustomButton addButton, FrameLayout loadingFrame, ImageView groupIcon, LinearLayout groupLayout, PlayerExerciseComponent playerComponent, ProgressBar progressBar, ToolbarComponent toolbarComponent, TextView descriptionView, TextView titleView, TextView groupTitleView, TextView groupView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.addButton = addButton;
        this.loadingFrame = loadingFrame;
        this.groupIcon = groupIcon;
        this.groupLayout = groupLayout;
        this.playerComponent = playerComponent;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.groupTitleView = groupTitleView;
        this.groupView = groupView;
    }

    public final CustomButton addButton;
    public final FrameLayout loadingFrame;
    public final ImageView groupIcon;
    public final LinearLayout groupLayout;
    public final PlayerExerciseComponent playerComponent;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbarComponent;
    public final TextView descriptionView;
    public final TextView titleView;
    public final TextView groupTitleView;
    public final TextView groupView;

    /**
     * mode and rowIndex are written by the subclass's onChange methods and read when bindings run.
     * Assigning them directly schedules no repaint.
     */
    public int mode;
    public int rowIndex;

    /** Inflates fragment_add_or_replace_exercise_detail (an exercise's detail before adding or replacing it). */
    public static ExerciseDetailsBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and gets no layout params from a
        // container; the caller must add it somewhere.
        return new ExerciseDetailsBinding(null,
                inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_add_or_replace_exercise_detail, null, false));
    }

    /**
     * In ExerciseDetailsBinding, each of these stores its value, marks one dirty bit and requests
     * a rebind.
     */
    public abstract void onChangeRowIndex(int index);
    public abstract void onChangeMode(int mode);
}
