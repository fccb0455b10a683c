package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

// One class serves two layouts; the variant decides which root type is returned.
public final class CardPairBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;

    public CardPairBinding(ViewGroup rootView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
