package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the exercise information row included in the exercise header
 * (AbstractExerciseHeaderBinding.exerciseInfo): the "show details" option card with its text and
 * the exercise's title. The exercise rows (training.ui ExerciseCompactViewHolder, ExerciseViewHolder,
 * WorkoutListAdapter) read these views and set the text colour variable.
 */
public abstract class ExerciseInfoBinding extends ViewDataBinding {
    public final MaterialCardView optionCard;
    public final TextView optionTextView;
    public final TextView titleText;

    public ExerciseInfoBinding(Object bindingComponent, View root, MaterialCardView optionCard, TextView optionTextView, TextView titleText) {
        super(bindingComponent, root, 0);
        this.optionCard = optionCard;
        this.optionTextView = optionTextView;
        this.titleText = titleText;
    }

    /** The row's text colour (a colour int) as a binding variable. */
    public abstract void onChangeTextColor(int color);
}
