/*
 * Gives typed access to the message text and the top and middle buttons of the
 * content_triple_button_text layout, rooted at a LinearLayout. Both inflate overloads create the
 * view tree and delegate to bind. bind resolves the message, then the top button, then the middle
 * button, stopping at the first that is absent. It then throws a NullPointerException naming that
 * child. When all three are found it returns an immutable binding whose fields and getRoot callers
 * use to fill in text and set listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding for content_triple_button_text: a message and two buttons.
 */
public final class ContentTripleButtonTextBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind casts its argument to LinearLayout, so the layout root
     * must be that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemTripleButtonTextMessage;
    /**
     * Of the two buttons, this one is resolved first.
     */
    @NonNull
    public final Button itemTripleButtonTextButtonTop;
    @NonNull
    public final Button itemTripleButtonTextButtonMiddle;

    /**
     * Private. Only bind calls it, and only after all three lookups have succeeded.
     */
    private ContentTripleButtonTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTripleButtonTextMessage, @NonNull Button itemTripleButtonTextButtonTop, @NonNull Button itemTripleButtonTextButtonMiddle) {
        this.rootView = rootView;
        this.itemTripleButtonTextMessage = itemTripleButtonTextMessage;
        this.itemTripleButtonTextButtonTop = itemTripleButtonTextButtonTop;
        this.itemTripleButtonTextButtonMiddle = itemTripleButtonTextButtonMiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTripleButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTripleButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflated root, not the parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.content_triple_button_text, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTripleButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id unchanged, so the error names that
        // exact view.
        missingId: {
            id = R.id.item_triple_button_text_message;
            TextView itemTripleButtonTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleButtonTextMessage == null) {
                break missingId;
            }

            id = R.id.item_triple_button_text_button_top;
            Button itemTripleButtonTextButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleButtonTextButtonTop == null) {
                break missingId;
            }

            // The middle button is checked last. If both buttons are missing, the top button's id
            // is the one reported.
            id = R.id.item_triple_button_text_button_middle;
            Button itemTripleButtonTextButtonMiddle = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleButtonTextButtonMiddle == null) {
                break missingId;
            }

            // The arguments follow field order: message, top button, middle button.
            return new ContentTripleButtonTextBinding((LinearLayout) rootView, itemTripleButtonTextMessage, itemTripleButtonTextButtonTop, itemTripleButtonTextButtonMiddle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message combines the fixed prefix with the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
