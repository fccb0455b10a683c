/*
 * Holds direct references to the views of the last-weight card layout, grouped into three nested
 * holders: the values block, the add-weight row and the record button. Callers can then reach each
 * view without looking it up again. inflate builds the layout, attaches it to a parent when asked,
 * and resolves every view once by id. All fields are final and set once, so the binding keeps no
 * state beyond these references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_last_weight, the legacy diary's last weighing card
 * (app.diary.component.LastWeightComponent): the loader, the weight/fat/muscle values, the
 * "register a new weight" row and the "record my weight" button.
 */
public final class LastWeightBinding implements ViewBinding {
    /**
     * Typed LinearLayout because inflate casts the inflated root to it, so the layout's top-level
     * element must be a LinearLayout or that cast throws ClassCastException.
     */
    @NonNull public final LinearLayout root;
    /**
     * Kept as a plain View, so the loader can be any view type in the layout.
     */
    @NonNull public final View progress;
    @NonNull public final Section section;
    @NonNull public final AddWeight addWeight;
    @NonNull public final Record record;

    /** The last weighing's values and their labels. */
    public static final class Section {
        @NonNull public final View root;
        @NonNull public final TextView weightLabel;
        @NonNull public final TextView weightValue;
        @NonNull public final TextView fatLabel;
        @NonNull public final TextView fatValue;
        @NonNull public final TextView muscleLabel;
        @NonNull public final TextView muscleValue;

        /**
         * Package-private, like the other holders' constructors, so outside this package these
         * groups only come from inflate.
         */
        Section(@NonNull View root, @NonNull TextView weightLabel, @NonNull TextView weightValue,
                @NonNull TextView fatLabel, @NonNull TextView fatValue,
                @NonNull TextView muscleLabel, @NonNull TextView muscleValue) {
            this.root = root;
            this.weightLabel = weightLabel;
            this.weightValue = weightValue;
            this.fatLabel = fatLabel;
            this.fatValue = fatValue;
            this.muscleLabel = muscleLabel;
            this.muscleValue = muscleValue;
        }
    }

    /** The row that registers a new weight. */
    public static final class AddWeight {
        @NonNull public final View addWeightButton;
        @NonNull public final TextView addWeightLabel;

        AddWeight(@NonNull View addWeightButton, @NonNull TextView addWeightLabel) {
            this.addWeightButton = addWeightButton;
            this.addWeightLabel = addWeightLabel;
        }
    }

    /** The "record my weight" button (an icon button whose text is tv_text_button_icon). */
    public static final class Record {
        @NonNull public final View root;
        @NonNull public final View recordButton;

        Record(@NonNull View root, @NonNull View recordButton) {
            this.root = root;
            this.recordButton = recordButton;
        }
    }

    /**
     * Private: inflate is the only way to build a binding, which ensures every field comes from
     * the same inflated tree.
     */
    private LastWeightBinding(@NonNull LinearLayout root, @NonNull View progress, @NonNull Section section,
                              @NonNull AddWeight addWeight, @NonNull Record record) {
        this.root = root;
        this.progress = progress;
        this.section = section;
        this.addWeight = addWeight;
        this.record = record;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LastWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent, while a non-null parent still supplies layout params; attaching is then done
        // explicitly below.
        View root = inflater.inflate(R.layout.component_last_weight, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every id below must exist in component_last_weight: findViewById returns null for a
        // missing id, and the NonNull annotations do not check this at runtime.
        return new LastWeightBinding((LinearLayout) root,
                root.findViewById(R.id.last_weight_progress),
                new Section(root.findViewById(R.id.last_weight_section),
                        root.findViewById(R.id.tv_last_weight_label), root.findViewById(R.id.tv_last_weight_value),
                        root.findViewById(R.id.tv_last_fat_label), root.findViewById(R.id.tv_last_fat_value),
                        root.findViewById(R.id.tv_last_muscle_label), root.findViewById(R.id.tv_last_muscle_value)),
                new AddWeight(root.findViewById(R.id.last_weight_add_button), root.findViewById(R.id.tv_last_weight_add)),
                new Record(root.findViewById(R.id.last_weight_record), root.findViewById(R.id.last_weight_record_button)));
    }
}
