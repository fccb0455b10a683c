/*
 * Abstract data-binding base holding a card view and a switch-like view for its subclasses, with
 * no observed fields. The second constructor only narrows the accepted types; both fill the same
 * two fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class CardSwitchBinding extends ViewDataBinding {

    public final View card;
    public final View switchView;

    public CardSwitchBinding(Object dbc, View root, View card, View switchView) {
        super(dbc, root, 0);
        this.card = card;
        this.switchView = switchView;
    }

    public CardSwitchBinding(Object dbc, View root, MaterialCardView card, CustomCompactSwitch switchView) {
        super(dbc, root, 0);
        this.card = card;
        this.switchView = switchView;
    }
}
