/*
 * Declares the workout details header binding. It covers a toolbar with a back icon and title, the
 * player component, the machine info and execution type rows, and a historical sessions button. It
 * also holds a tintColor that the subclass applies through setIndex. getTimer hands the player
 * component to callers. inflate creates PlayerExerciseDetailBindingImpl over the header layout and
 * adds it to the parent when asked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public abstract class PlayerExerciseDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Tint read by the subclass's executeBindings for two icon tints and a title colour; it stays
     * 0 until setIndex.
     */
    public int tintColor;

    @NonNull
    public final LinearLayout historicalSessionsButton;
    @NonNull
    public final ConstraintLayout executionTypeItem;
    @NonNull
    public final ConstraintLayout machineInfoItem;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView backgroundIcon;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final ShapeableImageView machineIcon;
    /**
     * The same instance that getTimer returns.
     */
    @NonNull
    public final PlayerExerciseComponent playerComponent;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView executionTypeText;
    @NonNull
    public final TextView executionTypeTitle;
    @NonNull
    public final TextView machineName;
    @NonNull
    public final TextView workoutDetailsTitle;


    /**
     * Thirteen views are stored in the order given; the subclass decides which mapped slot lands
     * in each parameter.
     */
    public PlayerExerciseDetailBinding(Object bindingComponent, View root, LinearLayout historicalSessionsButton,
                                       ConstraintLayout executionTypeItem, ConstraintLayout machineInfoItem,
                                       ImageView backIcon, ImageView backgroundIcon, ImageView typeIcon,
                                       ShapeableImageView machineIcon, PlayerExerciseComponent playerComponent,
                                       TextView toolbarTitle, TextView executionTypeText, TextView executionTypeTitle, TextView machineName, TextView workoutDetailsTitle) {

        // The 0 is the number of observed local fields; none are observed.
        super(bindingComponent, root, 0);
        this.historicalSessionsButton = historicalSessionsButton;
        this.executionTypeItem = executionTypeItem;
        this.machineInfoItem = machineInfoItem;
        this.backIcon = backIcon;
        this.backgroundIcon = backgroundIcon;
        this.typeIcon = typeIcon;
        this.machineIcon = machineIcon;
        this.playerComponent = playerComponent;
        this.toolbarTitle = toolbarTitle;
        this.executionTypeText = executionTypeText;
        this.executionTypeTitle = executionTypeTitle;
        this.machineName = machineName;
        this.workoutDetailsTitle = workoutDetailsTitle;
    }

    public abstract void setIndex(int Index);

    /** The player as the self-training details stop and disable it (timer). */
    public PlayerExerciseComponent getTimer() {
        return playerComponent;
    }

  /** Inflates content_workout_details_header (PlayerExerciseDetailBindingImpl, the data-binding mapper's pairing) with its binding. */
  @NonNull
  public static PlayerExerciseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the root is added at
    // most once, in the next line.
    View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.content_workout_details_header, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new PlayerExerciseDetailBindingImpl(null, root);
  }
}
