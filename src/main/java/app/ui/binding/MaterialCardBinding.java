/*
 * Abstract data binding for a card with an icon and a label: it keeps the three views and an int
 * value, and leaves setValue and setSecondaryValue to a subclass. Unlike its neighbours, it has no
 * inflate methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public int value;
    public final MaterialCardView card;
    public final AppCompatImageView icon;
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public MaterialCardBinding(
        Object bindingComponent,
        View view,
        MaterialCardView card,
        AppCompatImageView icon,
        TextView label
    ) {
        // Zero observable local fields are registered with the base binding.
        super(bindingComponent, view, 0);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setValue(int value);

    public abstract void setSecondaryValue(int value);
}
