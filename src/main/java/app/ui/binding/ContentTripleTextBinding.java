/*
 * Binds the three stacked texts of the content_triple_text layout, rooted at a LinearLayout, to
 * typed fields named title, middle and bottom. The inflate overloads produce the tree and hand it
 * to bind. bind resolves the children top to bottom and returns a binding only once all three are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first child
 * that is missing.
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
 * View binding for content_triple_text: three stacked texts.
 */
public final class ContentTripleTextBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, which sets the required root type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemTripleTextTitle;
    @NonNull
    public final TextView itemTripleTextMiddle;
    @NonNull
    public final TextView itemTripleTextBottom;

    /**
     * Only bind creates instances, after checking each text for null.
     */
    private ContentTripleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTripleTextTitle, @NonNull TextView itemTripleTextMiddle, @NonNull TextView itemTripleTextBottom) {
        this.rootView = rootView;
        this.itemTripleTextTitle = itemTripleTextTitle;
        this.itemTripleTextMiddle = itemTripleTextMiddle;
        this.itemTripleTextBottom = itemTripleTextBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTripleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the new root as the return value, and the parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.content_triple_text, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTripleTextBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break carries the failing id to the error code
        // after the block.
        missingId: {
            id = R.id.item_triple_text_title;
            TextView itemTripleTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleTextTitle == null) {
                break missingId;
            }

            id = R.id.item_triple_text_middle;
            TextView itemTripleTextMiddle = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleTextMiddle == null) {
                break missingId;
            }

            // The bottom text is the last check. If only it is missing, the message names
            // item_triple_text_bottom.
            id = R.id.item_triple_text_bottom;
            TextView itemTripleTextBottom = ViewBindings.findChildViewById(rootView, id);
            if (itemTripleTextBottom == null) {
                break missingId;
            }

            // All three texts are non-null here, matching the @NonNull fields.
            return new ContentTripleTextBinding((LinearLayout) rootView, itemTripleTextTitle, itemTripleTextMiddle, itemTripleTextBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix plus getResourceName(id).
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
