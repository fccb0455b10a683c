/*
 * Holds a LinearLayout root and two CardViews, with getters that expose the cards as cancel and
 * save buttons; getRoot returns the root as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final CardView firstCard;
    public final CardView secondCard;

    public CardRowBinding(LinearLayout rootLayout, CardView firstCard, CardView secondCard) {
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    /** The two cards (btn_canceled, btn_completed) as the workout details name them: its cancel and save buttons. */
    public CardView getBtnCancel() {
        // Returns the same object as the public field firstCard, so both reach the same view.
        return firstCard;
    }

    /**
     * Returns the same object as secondCard.
     */
    public CardView getBtnSave() {
        return secondCard;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
