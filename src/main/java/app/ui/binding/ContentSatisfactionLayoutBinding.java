/*
 * Binds the content_satisfaction_layout tree, rooted at a LinearLayout, to its message text and to
 * a nested binding for the included cards layout. The inflate overloads build the tree and call
 * bind. bind finds the message, then finds the included view and passes it to
 * CardsSatisfactionLayoutBinding.bind. This chains the two bindings so that callers reach the
 * cards through cardsSatisfactionLayout. A missing message or a missing included view raises a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding for content_satisfaction_layout: a message over the three satisfaction cards.
 */
public final class ContentSatisfactionLayoutBinding implements ViewBinding {
    /**
     * The binding's root. bind requires the view it receives to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemSatisfactionMessage;
    /**
     * A nested binding built from the included view, not a plain view.
     */
    @NonNull
    public final CardsSatisfactionLayoutBinding cardsSatisfactionLayout;

    /**
     * Called only from bind, after the message and the nested binding exist.
     */
    private ContentSatisfactionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSatisfactionMessage, @NonNull CardsSatisfactionLayoutBinding cardsSatisfactionLayout) {
        this.rootView = rootView;
        this.itemSatisfactionMessage = itemSatisfactionMessage;
        this.cardsSatisfactionLayout = cardsSatisfactionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSatisfactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSatisfactionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, and the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.content_satisfaction_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSatisfactionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so the error code after the block
        // reports the right view.
        missingId: {
            id = R.id.item_satisfaction_message;
            TextView itemSatisfactionMessage = ViewBindings.findChildViewById(rootView, id);
            if (itemSatisfactionMessage == null) {
                break missingId;
            }

            id = R.id.cards_satisfaction_layout;
            // The included layout is fetched as a plain View by its include id, then handed to the
            // nested binding's own bind.
            View cardsSatisfactionLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (cardsSatisfactionLayoutView == null) {
                break missingId;
            }
            // There is no catch here, so any exception from the nested bind passes straight out of
            // this method.
            CardsSatisfactionLayoutBinding cardsSatisfactionLayout = CardsSatisfactionLayoutBinding.bind(cardsSatisfactionLayoutView);

            return new ContentSatisfactionLayoutBinding((LinearLayout) rootView, itemSatisfactionMessage, cardsSatisfactionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix followed by getResourceName(id).
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
