/*
 * Binds two views under a ViewGroup root, tagged with an int variant that getRoot uses to choose
 * how to cast the root. bind builds variant 0 from the selector dialog's view. It checks each
 * child id in turn and throws if any child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

// One class serves two layouts; the variant decides which root type is returned.
public final class CardPairBinding implements ViewBinding {
    /**
     * 0 means a CoordinatorLayout root; any other value means a ConstraintLayout root.
     */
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
        // The cast checks the root's type only when getRoot runs, so a variant of 1 paired with a
        // CoordinatorLayout root throws ClassCastException here.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * fragment_single_selector_dialog: the list is firstView and the toolbar secondView.
     */
    public static CardPairBinding bind(View view) {
        // id always holds the last id looked up, so the exception below names the first missing
        // view. For example, if the list is found but the toolbar is not, the message names
        // toolbar_component.
        int id = R.id.rv_single_selector;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new CardPairBinding((CoordinatorLayout) view, list, toolbar, 0);
            }
        }
        // Reached only when a required child is null; getResourceName turns the numeric id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
