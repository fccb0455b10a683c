/*
 * Binds the content_double_text_with_button layout, whose root is a LinearLayout, to typed fields
 * for its title, subtitle and calendar button. The inflate overloads produce the view tree and
 * pass it to bind. bind checks the three children in a fixed order, title, subtitle, then button,
 * before building the binding. The first one that is missing is named in a NullPointerException,
 * and no partial binding is ever returned.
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
 * View binding for content_double_text_with_button: a title, a subtitle and the add-to-calendar button.
 */
public final class ContentDoubleTextWithButtonBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts its argument to LinearLayout, so that must be the
     * layout's root type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemDoubleTextTitle;
    @NonNull
    public final TextView itemDoubleTextSubtitle;
    @NonNull
    public final Button btResultAddCalendar;

    /**
     * Reached only from bind, once all three lookups have returned non-null views.
     */
    private ContentDoubleTextWithButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDoubleTextTitle, @NonNull TextView itemDoubleTextSubtitle, @NonNull Button btResultAddCalendar) {
        this.rootView = rootView;
        this.itemDoubleTextTitle = itemDoubleTextTitle;
        this.itemDoubleTextSubtitle = itemDoubleTextSubtitle;
        this.btResultAddCalendar = btResultAddCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDoubleTextWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDoubleTextWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.content_double_text_with_button, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDoubleTextWithButtonBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the error after the block names whichever child broke
        // out first.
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

            // The button is looked up last. If only it is missing, the message names
            // bt_result_add_calendar even though both texts were found.
            id = R.id.bt_result_add_calendar;
            Button btResultAddCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btResultAddCalendar == null) {
                break missingId;
            }

            // At this point every child is non-null, which matches the @NonNull contract of the
            // public fields.
            return new ContentDoubleTextWithButtonBinding((LinearLayout) rootView, itemDoubleTextTitle, itemDoubleTextSubtitle, btResultAddCalendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is the fixed prefix joined to getResourceName(id).
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
