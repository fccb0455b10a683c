/*
 * View binding around a root view group and one content view, where variant selects the type
 * getRoot casts the root to. inflate builds fragment_nav_diary with variant 1. As a result,
 * getRoot and getContainer return the root as a FrameLayout, and getNavToDiary returns the mapped
 * ComposeView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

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

    /** NavDiaryFragment's layout (fragment_nav_diary): a frame root holding the nav_to_diary ComposeView. */
    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_nav_diary, null, false);
        // findViewById returns null when the id is absent. In that case the binding holds null and
        // getNavToDiary returns null instead of failing here.
        return new FrameContainerBinding(1, root.findViewById(R.id.nav_to_diary), (ViewGroup) root);
    }

    public final ComposeView getNavToDiary() {
        return (ComposeView) contentView;
    }

    /**
     * Both branches cast to FrameLayout, so a binding built with a ConstraintLayout root throws
     * ClassCastException here.
     */
    public final FrameLayout getContainer(){
        switch (this.variant) {
            case 1: return (FrameLayout) rootGroup;
            default: return (FrameLayout) rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns the root as a ConstraintLayout; every other value goes through
        // getContainer.
        switch (this.variant) {
            case 0: return (ConstraintLayout) rootGroup;
            case 1: return getContainer();
            default: return getContainer();
        }
    }
}
