/*
 * View binding that holds a root group and two child views for either of two layouts, recording
 * the root's type in variant. bind wraps an existing card view holding a satisfaction text and
 * image as variant 0. inflate creates item_row_double_header and wraps its linear root and two
 * column header texts as variant 2. Both look children up in order and, on the first one missing,
 * throw a NullPointerException naming that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import com.proyecto.elcomplex.tgcustom.R;
import androidx.viewbinding.ViewBinding;

public final class DoubleHeaderRowBinding implements ViewBinding {
    public final ViewGroup rootGroup;
    public final View firstView;
    public final View secondView;
    // 0: card root, 1: coordinator root, otherwise linear root
    public final int variant;

    /**
     * variant must match the real class of rootGroup, or getRoot throws ClassCastException.
     */
    public DoubleHeaderRowBinding(ViewGroup rootGroup,
            View firstView,
            View secondView,
            int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        // Variant 2 falls to the default branch, so inflate's linear root is returned as a
        // LinearLayout.
        switch (variant) {
            case 0: return (CardView) rootGroup;
            case 1: return (CoordinatorLayout) rootGroup;
            default: return (LinearLayout) rootGroup;
        }
    }
    public static DoubleHeaderRowBinding bind(View view) {
        // id tracks the lookup being attempted, so the error names the view that was not found. If
        // the text is missing, id stays card_satifaction_text; if only the image is missing, it is
        // card_satisfaction_image.
        int id = R.id.card_satifaction_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.card_satifaction_text);
        if (textView != null) {
            id = R.id.card_satisfaction_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.card_satisfaction_image);
            if (appCompatImageView != null) {
                // view must be a CardView; any other root throws ClassCastException here.
                return new DoubleHeaderRowBinding((CardView) view, textView, appCompatImageView, 0);
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DoubleHeaderRowBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        View view = layoutInflater.inflate(R.layout.item_row_double_header, null, false);
        // Same scheme as bind: id names the header whose lookup failed, first tv_column_header_1
        // and then tv_column_header_2.
        int id = R.id.tv_column_header_1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_header_1);
        if (textView != null) {
            id = R.id.tv_column_header_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_header_2);
            if (textView2 != null) {
                // Stored as variant 2; both headers are TextViews but are held in the View-typed
                // fields.
                return new DoubleHeaderRowBinding((LinearLayout) view, textView, textView2, 2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
