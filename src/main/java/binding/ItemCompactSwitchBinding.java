/*
 * Holds the views of one row in the add-or-replace list (a divider, an icon, a compact switch and
 * a label), plus a tint set through setIndex. inflate creates the row, optionally adds it to the
 * parent, and returns an AddOrReplaceExerciseItemBinding over it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class ItemCompactSwitchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Tint colour that stays 0 until a subclass's setIndex writes it.
     */
    public int tintColor;

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CustomCompactSwitch compactSwitch;
    @NonNull
    public final TextView labelText;

    public ItemCompactSwitchBinding(Object bindingComponent, View root, View divider,
                                    ImageView iconView, CustomCompactSwitch compactSwitch,
                                    TextView labelText) {

        // The 0 is the number of observed local fields; none are observed.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.iconView = iconView;
        this.compactSwitch = compactSwitch;
        this.labelText = labelText;
    }

    public abstract void setIndex(int Index);

    /** Inflates item_add_or_replace_element (the add/replace list's row) with its binding. */
    @NonNull
    public static ItemCompactSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets LayoutInflater build layout params
        // from the parent, while attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_add_or_replace_element, parent, false);
        // If attachToParent is false or there is no parent, the caller must add the root itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The concrete row binding returned here is AddOrReplaceExerciseItemBinding.
        return new AddOrReplaceExerciseItemBinding(null, root);
    }
}
