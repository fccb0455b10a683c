/*
 * Provides typed fields for the title, highlighted value and subtitle texts of the
 * content_double_text_with_stand_out layout, rooted at a LinearLayout. The inflate overloads
 * create the tree and hand it to bind. bind fetches the three children in display order and only
 * builds the binding when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first child not found.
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
 * View binding for content_double_text_with_stand_out: a title, a highlighted value and a subtitle.
 */
public final class ContentDoubleTextWithStandOutBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so the layout root has to be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemStandOutTitle;
    @NonNull
    public final TextView itemStandOut;
    @NonNull
    public final TextView itemStandOutSubtitle;

    /**
     * Private, so construction only happens in bind after all three lookups have been checked.
     */
    private ContentDoubleTextWithStandOutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemStandOutTitle, @NonNull TextView itemStandOut, @NonNull TextView itemStandOutSubtitle) {
        this.rootView = rootView;
        this.itemStandOutTitle = itemStandOutTitle;
        this.itemStandOut = itemStandOut;
        this.itemStandOutSubtitle = itemStandOutSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDoubleTextWithStandOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDoubleTextWithStandOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. false makes inflate return the new root, which bind
        // expects.
        View root = inflater.inflate(R.layout.content_double_text_with_stand_out, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDoubleTextWithStandOutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id on the view that was
        // not found. For example, a missing item_stand_out leaves id at item_stand_out.
        missingId: {
            id = R.id.item_stand_out_title;
            TextView itemStandOutTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemStandOutTitle == null) {
                break missingId;
            }

            id = R.id.item_stand_out;
            TextView itemStandOut = ViewBindings.findChildViewById(rootView, id);
            if (itemStandOut == null) {
                break missingId;
            }

            id = R.id.item_stand_out_subtitle;
            TextView itemStandOutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemStandOutSubtitle == null) {
                break missingId;
            }

            // The three texts are passed in the same order as the fields: title, highlighted
            // value, subtitle.
            return new ContentDoubleTextWithStandOutBinding((LinearLayout) rootView, itemStandOutTitle, itemStandOut, itemStandOutSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error string is the prefix plus the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
