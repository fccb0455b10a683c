/*
 * Wraps a container whose concrete type is chosen by kind: getRoot casts it to ConstraintLayout
 * for 0, CoordinatorLayout for 1 and RecyclerView for 2.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LayoutRoot implements ViewBinding {

    public final int kind;

    public final ViewGroup container;
    public final ViewGroup secondaryContainer;

    public LayoutRoot(
            ViewGroup container,
            ViewGroup secondaryContainer,
            int kind
    ) {
        this.kind = kind;
        this.container = container;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (CoordinatorLayout) this.container;
            case 2:
                return (RecyclerView) this.container;
            // Any other kind, for example 5, falls back to the ConstraintLayout cast. A container
            // of a different type throws ClassCastException here or in any case above.
            default:
                return getConstraintRoot();
        }
    }

    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) this.container;
    }
}
