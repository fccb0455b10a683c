/*
 * Holds typed references to the message text and the single button of the content_button_text
 * layout, whose root must be a LinearLayout. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by id and only then creates the immutable binding.
 * Callers read the public fields and getRoot afterwards. If a child cannot be found, binding fails
 * at once with a NullPointerException that names that child.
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
 * View binding for content_button_text: a message and one button.
 */
public final class ContentButtonTextBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so any root passed in must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemButtonTextMessage;
    @NonNull
    public final Button itemButtonTextButton;

    /**
     * Private, so instances only come from bind, which has already checked that each child is
     * non-null.
     */
    private ContentButtonTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButtonTextMessage, @NonNull Button itemButtonTextButton) {
        this.rootView = rootView;
        this.itemButtonTextMessage = itemButtonTextMessage;
        this.itemButtonTextButton = itemButtonTextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies layout
        // params, so inflate returns the layout's own root rather than the parent, and bind
        // receives the right view.
        View root = inflater.inflate(R.layout.content_button_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id most recently looked up, so after a break it names the missing
        // view. For example, a null message leaves id at item_button_text_message.
        missingId: {
            id = R.id.item_button_text_message;
            TextView itemButtonTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (itemButtonTextMessage == null) {
                break missingId;
            }

            id = R.id.item_button_text_button;
            Button itemButtonTextButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButtonTextButton == null) {
                break missingId;
            }

            return new ContentButtonTextBinding((LinearLayout) rootView, itemButtonTextMessage, itemButtonTextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name that getResourceName
        // returns for id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
