package app.ui.binding;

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

    /**
     * Each lookup updates i first, so the exception reports the first missing view: subtitle, then
     * title, then image.
     */
    public static DoubleTextHeaderBinding bind(View view) {
        int i = R.id.header_subtitle_double_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) a2.d_2.p(R.id.header_subtitle_double_text, view);
        if (appCompatTextView != null) {
            i = R.id.header_title_double_text;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) a2.d_2.p(R.id.header_title_double_text, view);
            if (appCompatTextView2 != null) {
                i = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) a2.d_2.p(R.id.imageView, view);
                if (appCompatImageView != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return new DoubleTextHeaderBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView);
                }
            }
        }
        // getResourceName gives the readable ID for the error. It throws
        // Resources.NotFoundException only if the ID does not belong to these resources.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
