/*
 * Declares the views of the exercise add/replace header: four filter buttons, an included
 * card-option binding, a text input, a button row, a toolbar and two text views. It also holds a
 * selectedColor field that subclasses apply through setSelectedColor. inflate is the entry point;
 * it inflates the header layout and wraps it in the concrete ExerciseFilterBinding with no binding
 * component.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.proyecto.elcomplex.tgcustom.R;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom;

public abstract class SelectorFormBinding extends ViewDataBinding {

    public SelectorFormBinding(Object co, View v, SelectorButtonCustom soc1, SelectorButtonCustom soc2, AbstractCardOptionBinding b, SelectorButtonCustom soc3, SelectorButtonCustom soc4, TextInputEditText tiet, LinearLayout ll, ToolbarComponent tc, TextView tv1, TextView tv2) {
        // The count 1 gives the binding one observable field slot.
        super(co, v, 1);
        this.btnFilterActivity = soc1;
        this.btnFilterCardio = soc2;
        // buttonsInclude is a nested binding for an included layout, not a view, so its views are
        // reached through it.
        this.buttonsInclude = b;
        this.btnFilterMovility = soc3;
        this.btnFilterStrength = soc4;
        this.inputText = tiet;
        this.buttonsLayout = ll;
        this.toolbar = tc;
        this.titleText = tv1;
        this.tvShowingExercises = tv2;
    }

    public static final int NO_FLAGS = 0;

    /**
     * A plain field: assigning it directly schedules no rebind.
     */
    public int selectedColor;

    @NonNull
    public final SelectorButtonCustom btnFilterActivity;

    @NonNull
    public final SelectorButtonCustom btnFilterCardio;

    @NonNull
    public final AbstractCardOptionBinding buttonsInclude;

    @NonNull
    public final SelectorButtonCustom btnFilterMovility;

    @NonNull
    public final SelectorButtonCustom btnFilterStrength;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ToolbarComponent toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvShowingExercises;

    public abstract void setSelectedColor(int value);

    /** Inflates content_add_or_replace_exercise_header (the add/replace list's header) with its binding. */
    @NonNull
    public static SelectorFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ExerciseFilterBinding(null, inflater.inflate(R.layout.content_add_or_replace_exercise_header, parent, attachToParent));
    }
}
