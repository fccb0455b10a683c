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
     * Default for switchColor, so before setSwitchColor runs the switch is coloured from 0.
     */
    public static final int defaultValue = 0;
    public final ImageView icon;
    public final CustomCompactSwitch switchView;
    public final TextView label;
    /**
     * The colour value passed through to the switch.
     */
    public int switchColor;

    public AbstractSwitchItemBinding(Object bindingComponent, View root, ImageView icon, CustomCompactSwitch switchView, TextView label) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.switchView = switchView;
        this.label = label;
    }

    /**
     * Implementations store the value and schedule a switch recolour.
     */
    public abstract void setSwitchColor(int switchColor);

    /** Inflates item_sport_or_activity (a sport or activity row of an add/replace section) with its binding. */
    public static AbstractSwitchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new SwitchItemBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_sport_or_activity, parent, attachToParent));
    }
}
