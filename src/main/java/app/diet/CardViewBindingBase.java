/*
 * Abstract data-binding base for a card view. It holds the card, icon and label views plus the
 * card and text colours. Subclasses store those colours through setCardColor and setTextColor and
 * apply them in their own binding pass.
 */
package app.diet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardViewBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView card;
    public final AppCompatImageView icon;
    public final TextView label;
    public int cardColor;
    public int textColor;

    public CardViewBindingBase(Object component, View root, MaterialCardView card, AppCompatImageView icon, TextView label) {
        // The 0 passed up means this binding tracks no observable fields.
        super(component, root, 0);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setCardColor(int color);

    public abstract void setTextColor(int color);
}
