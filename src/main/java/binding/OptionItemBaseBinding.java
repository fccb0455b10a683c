/*
 * Base binding for one option card: it holds the card, its text view and an int text colour that
 * subclasses apply through onChangeTextColor.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class OptionItemBaseBinding extends ViewDataBinding {

    public final MaterialCardView optionCard;
    public final TextView optionTextView;

    public OptionItemBaseBinding(Object obj, View view,
                                 MaterialCardView optionCard, TextView optionTextView) {
        super(obj, view, 0);
        this.optionCard = optionCard;
        this.optionTextView = optionTextView;
    }

    public abstract void onChangeTextColor(int textColor);

    /**
     * Read when bindings run; setting it directly schedules no repaint, so changes go through
     * onChangeTextColor.
     */
    public int itemTextColor;
}
