/*
 * ViewBinding holder pairing a ConstraintLayout root with a FragmentContainerView; getRoot returns
 * the ConstraintLayout, so callers attach that layout and reach the container through the
 * fragmentContainer field.
 */
package app.ui.fit;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFragmentBinding implements ViewBinding {

    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootLayout;

    public ConstraintFragmentBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainerView) {
        this.rootLayout = rootView;
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
