/*
 * Holds a ConstraintLayout root, a title, a second view and a third text under an int variant.
 * getRoot returns the root through getConstraintRoot for variants 0 and 1, and casts it to
 * LinearLayout for any other variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// One class serves several layouts; the variant decides which root type is returned.
public final class LinearSectionBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final TextView firstText;
    public final View secondView;
    public final View thirdView;

    /**
     * The root is typed ConstraintLayout here, which is what getConstraintRoot expects.
     */
    public LinearSectionBinding(ConstraintLayout rootView, TextView firstText, View secondView, TextView thirdView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Both branches cast to ConstraintLayout, so the variant does not change the result.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            default:
                return (LinearLayout) rootView;
        }
    }
}
