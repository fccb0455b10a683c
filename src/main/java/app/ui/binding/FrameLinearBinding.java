/*
 * Generic view binding holding a root ViewGroup, three optional child references and a kind number
 * that decides which layout class the root is cast to. The bind factory fills it for one item
 * layout, with kind 3 and a FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameLinearBinding implements ViewBinding {

    // selects which layout type the root view is
    public final int kind;
    public final ViewGroup root;
    public final Object first;
    public final Object second;
    public final Object third;

    public FrameLinearBinding(ViewGroup root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final FrameLayout getFrameRoot() {
        // Both branches cast to FrameLayout whatever kind holds, so any other root class throws
        // ClassCastException.
        switch (kind) {
            case 3:
            default:
                return (FrameLayout) root;
        }
    }

    public final LinearLayout getLinearRoot() {
        // As in getFrameRoot, every kind reaches the same cast, here to LinearLayout.
        switch (kind) {
            case 0:
            default:
                return (LinearLayout) root;
        }
    }

    @Override
    public final View getRoot(){
        // Kinds 0 and 2 give a LinearLayout, 1 a ConstraintLayout, and 3 or any other value a
        // FrameLayout. Kind 3 from bind goes through getFrameRoot.
        switch (kind){
            case 0: return getLinearRoot();
            case 1: return (ConstraintLayout)root;
            case 2: return getLinearRoot();
            case 3: return getFrameRoot();
            default: return getFrameRoot();
        }
    }

    /** Binds item_self_training_template_by_objective (one template of an objective: its picture and description; kind 3). */
    public static FrameLinearBinding bind(View root) {
        // findViewById also matches root itself. A null result for either view aborts before the
        // root is cast.
        View picture = root.findViewById(com.proyecto.elcomplex.tgcustom.R.id.iv_obsa_lin_objective_template);
        View description = root.findViewById(com.proyecto.elcomplex.tgcustom.R.id.tv_obsa_lin_objective_template);
        if (picture == null || description == null) {
            throw new NullPointerException("Missing required view in item_self_training_template_by_objective");
        }
        return new FrameLinearBinding((FrameLayout) root, picture, null, description, 3);
    }
}
