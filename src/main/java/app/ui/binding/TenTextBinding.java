/*
 * Holds a FrameLayout root and nine TextViews passed in by the caller, with no lookup or checks of
 * its own; getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TenTextBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;

    /**
     * Stores each argument as given; nulls are not rejected, so a missing view shows up only when
     * its field is used.
     */
    public TenTextBinding(
        FrameLayout rootLayout,
        TextView firstText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText,
        TextView fifthText,
        TextView sixthText,
        TextView seventhText,
        TextView eighthText,
        TextView ninthText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    @Override
    public final View getRoot() {
        // Returns the root exactly as it was passed to the constructor.
        return this.rootLayout;
    }
}
