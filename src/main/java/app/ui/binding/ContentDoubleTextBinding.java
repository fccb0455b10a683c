/*
 * Gives typed access to the title and subtitle texts of the content_double_text layout, whose root
 * is a LinearLayout. Both inflate overloads create the tree and delegate to bind. bind resolves
 * the two children in order and returns a binding whose fields never change. A missing child stops
 * binding with a NullPointerException that carries that child's resource name, so layout and
 * binding must stay in step.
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
 * View binding for content_double_text: a title over a subtitle, one of the result screen's content blocks.
 */
public final class ContentDoubleTextBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
     * type fails there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemDoubleTextTitle;
    @NonNull
    public final TextView itemDoubleTextSubtitle;

    /**
     * Only reached from bind, after both lookups have succeeded.
     */
    private ContentDoubleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDoubleTextTitle, @NonNull TextView itemDoubleTextSubtitle) {
        this.rootView = rootView;
        this.itemDoubleTextTitle = itemDoubleTextTitle;
        this.itemDoubleTextSubtitle = itemDoubleTextSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDoubleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflated root, not the parent, comes back. The parent, if any,
        // only sets the layout params.
        View root = inflater.inflate(R.layout.content_double_text, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true is not allowed, since addView is
            // called on parent unguarded.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDoubleTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with id still
        // set to the failing id.
        missingId: {
            id = R.id.item_double_text_title;
            TextView itemDoubleTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemDoubleTextTitle == null) {
                break missingId;
            }

            id = R.id.item_double_text_subtitle;
            TextView itemDoubleTextSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemDoubleTextSubtitle == null) {
                break missingId;
            }

            // The title is checked before the subtitle, so if both are absent the title's id is
            // the one reported.
            return new ContentDoubleTextBinding((LinearLayout) rootView, itemDoubleTextTitle, itemDoubleTextSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Built from the fixed prefix and the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
