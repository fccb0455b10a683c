/*
 * Binds the satisfaction cards layout: a LinearLayout root holding left, middle and right cards,
 * each wrapped in its own DoubleHeaderRowBinding. Both inflate overloads build the layout
 * unattached, add it to the parent when asked, and hand the root to bind. bind looks the cards up
 * by id in that order and binds each one. The first card not found ends the lookup with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding for cards_satisfaction_layout: the three satisfaction cards, each bound by DoubleHeaderRowBinding.
 */
public final class CardsSatisfactionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DoubleHeaderRowBinding cardSatisfactionLeft;
    @NonNull
    public final DoubleHeaderRowBinding cardSatisfactionMiddle;
    @NonNull
    public final DoubleHeaderRowBinding cardSatisfactionRight;

    private CardsSatisfactionLayoutBinding(@NonNull LinearLayout rootView, @NonNull DoubleHeaderRowBinding cardSatisfactionLeft, @NonNull DoubleHeaderRowBinding cardSatisfactionMiddle, @NonNull DoubleHeaderRowBinding cardSatisfactionRight) {
        this.rootView = rootView;
        this.cardSatisfactionLeft = cardSatisfactionLeft;
        this.cardSatisfactionMiddle = cardSatisfactionMiddle;
        this.cardSatisfactionRight = cardSatisfactionRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller places the root itself.
     */
    @NonNull
    public static CardsSatisfactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsSatisfactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves the addView below as the only attaching step.
        View root = inflater.inflate(R.layout.cards_satisfaction_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsSatisfactionLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the card that was not
        // found.
        int id;
        // A break out of this labelled block skips the return and falls through to the error
        // below.
        missingId: {
            id = R.id.card_satisfaction_left;
            View cardSatisfactionLeftView = ViewBindings.findChildViewById(rootView, id);
            if (cardSatisfactionLeftView == null) {
                break missingId;
            }
            DoubleHeaderRowBinding cardSatisfactionLeft = DoubleHeaderRowBinding.bind(cardSatisfactionLeftView);

            id = R.id.card_satisfaction_middle;
            View cardSatisfactionMiddleView = ViewBindings.findChildViewById(rootView, id);
            if (cardSatisfactionMiddleView == null) {
                break missingId;
            }
            DoubleHeaderRowBinding cardSatisfactionMiddle = DoubleHeaderRowBinding.bind(cardSatisfactionMiddleView);

            id = R.id.card_satisfaction_right;
            View cardSatisfactionRightView = ViewBindings.findChildViewById(rootView, id);
            if (cardSatisfactionRightView == null) {
                break missingId;
            }
            DoubleHeaderRowBinding cardSatisfactionRight = DoubleHeaderRowBinding.bind(cardSatisfactionRightView);

            // Reached only when all three cards were found; the cast expects the layout's root to
            // be a LinearLayout.
            return new CardsSatisfactionLayoutBinding((LinearLayout) rootView, cardSatisfactionLeft, cardSatisfactionMiddle, cardSatisfactionRight);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
