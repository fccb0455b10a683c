/*
 * Inflates fragment_weight_details_pro and wraps its root FrameLayout together with the
 * ComposeView found under compose_view. inflate never lets the inflater attach the view. It adds
 * the root to parent itself only when attachToParent is true, so parent must be non-null in that
 * case. If compose_view is absent, it throws NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of the pro scale's "save weighing" screen (layout fragment_weight_details_pro; under its R8 name,
 * absent from the sources, written from WeightDetailsProFragment): a frame holding the screen's ComposeView.
 */
public final class CooperTestUiState implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView composeView;

    public CooperTestUiState(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CooperTestUiState inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root rather than parent, and
        // the FrameLayout cast below depends on that.
        View root = inflater.inflate(R.layout.fragment_weight_details_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(root, id);
        if (composeView != null) {
            return new CooperTestUiState((FrameLayout) root, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
