package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is either a constraint or a frame layout, chosen by variant.
 */
public final class FrameContainerBinding implements ViewBinding {
    public final ViewGroup rootGroup;
    public final View contentView;
    // 0: constraint root, otherwise a frame root
    public final int variant;

    public FrameContainerBinding(int variant,
            View contentView,
            ViewGroup rootGroup) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
    }

    /**
     * Both branches cast to FrameLayout, so calling this on a variant 0 binding with a
     * ConstraintLayout root throws.
     */
    public final FrameLayout getContainer(){
        switch (this.variant) {
            case 1: return (FrameLayout) rootGroup;
            default: return (FrameLayout) rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            // Only variant 0 returns a ConstraintLayout; any other value is treated as a frame
            // root.
            case 0: return (ConstraintLayout) rootGroup;
            case 1: return getContainer();
            default: return getContainer();
        }
    }
}
