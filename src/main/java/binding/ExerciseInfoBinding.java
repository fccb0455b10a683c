package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the exercise information row included in the exercise header
 * (AbstractExerciseHeaderBinding.exerciseInfo). The files in the build read none of its views yet.
 */
public abstract class ExerciseInfoBinding extends ViewDataBinding {
    public ExerciseInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
