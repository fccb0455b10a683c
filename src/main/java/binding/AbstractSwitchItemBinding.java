package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

/**
 * Base for a labelled switch row; one int drives the switch colour.
 */
public abstract class AbstractSwitchItemBinding
extends ViewDataBinding {
    /**
     * Default for enabled, so before setEnabled runs the switch is coloured from 0.
     */
    public static final int defaultValue = 0;
    public final ImageView icon;
    public final CustomCompactSwitch switchView;
    public final TextView label;
    /**
     * Despite the name this is an int and is passed through as a colour value.
     */
    public int enabled;

    public AbstractSwitchItemBinding(Object bindingComponent, View root, ImageView icon, CustomCompactSwitch switchView, TextView label) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.switchView = switchView;
        this.label = label;
    }

    /**
     * Implementations store the value and schedule a switch recolour.
     */
    public abstract void setEnabled(int enabled);

    /** Inflates item_sport_or_activity (a sport or activity row of an add/replace section) with its binding. */
    public static AbstractSwitchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new SwitchItemBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_sport_or_activity, parent, attachToParent));
    }
}
