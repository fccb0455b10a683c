/*
 * Binds a button item: a FrameLayout root holding a card, an icon and a text. bind requires all
 * three children but keeps only the card and the text.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class IconButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView card;
    public final TextView text;

    public IconButtonBinding(FrameLayout rootView, CardView card, TextView text) {
        this.rootView = rootView;
        this.card = card;
        this.text = text;
    }

    public static IconButtonBinding bind(View view) {
        // i is updated before each lookup, so a missing text names tv_text_button_icon in the
        // exception.
        int i = R.id.item_button_with_icon;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.item_button_with_icon);
        if (card != null) {
            i = R.id.iv_icon_button;
            // The icon must be present, but it is only checked and not stored in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_button) != null) {
                i = R.id.tv_text_button_icon;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_button_icon);
                if (textView != null) {
                    // The root must be a FrameLayout, or the cast throws.
                    return new IconButtonBinding((FrameLayout) view, card, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
