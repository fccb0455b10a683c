/*
 * Binds a header made of a subtitle, a title and an image inside a ConstraintLayout root. bind
 * looks up the three children in order and throws, naming the first one that is absent. Otherwise
 * it casts the root and returns a binding whose getRoot hands that root back.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class DoubleTextHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView image;

    public DoubleTextHeaderBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView subtitleText,
        AppCompatTextView titleText,
        AppCompatImageView image
    ) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.image = image;
    }

    public static DoubleTextHeaderBinding bind(View view) {
        // i tracks the id being looked up, so a missing title gives a message naming
        // header_title_double_text.
        int i = R.id.header_subtitle_double_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_subtitle_double_text);
        if (appCompatTextView != null) {
            i = R.id.header_title_double_text;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_title_double_text);
            if (appCompatTextView2 != null) {
                i = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                if (appCompatImageView != null) {
                    // The root itself must be a ConstraintLayout, or the cast throws.
                    return new DoubleTextHeaderBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
