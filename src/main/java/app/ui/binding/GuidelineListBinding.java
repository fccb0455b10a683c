/*
 * Keeps a root, a title and two more views for several layouts, with an int variant that decides
 * how getRoot casts the root. bind handles the objective item layout: it finds the guideline, the
 * list and the title, throws if any is absent, and builds variant 2.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// One class serves several layouts; the variant decides which root type is returned.
public final class GuidelineListBinding implements ViewBinding {
    /**
     * 1 means a LinearLayout root; 0, 2 and any other value mean a ConstraintLayout root.
     */
    public final int variant;
    public final ViewGroup rootView;
    public final TextView firstText;
    public final View secondView;
    public final View thirdView;

    public GuidelineListBinding(ViewGroup rootView, TextView firstText, TextView secondView, View thirdView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Every branch casts to ConstraintLayout, so it suits only variants whose root is one; on
     * variant 1 the cast throws.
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
        // Only variant 1 skips getConstraintRoot and casts to LinearLayout.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (LinearLayout) rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Fixes the variant at 2, putting the guideline in secondView and the list in thirdView.
     */
    public GuidelineListBinding(ConstraintLayout rootView, Guideline secondView, RecyclerView thirdView, TextView firstText) {
        this.variant = 2;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstText = firstText;
    }

    /** Binds item_self_training_by_objective (an objective's title and its templates' list; variant 2). */
    public static GuidelineListBinding bind(View root) {
        // findViewById also matches the root itself, unlike ViewBindings.findChildViewById, which
        // searches only the children.
        Guideline guideline = root.findViewById(com.proyecto.elcomplex.tgcustom.R.id.guideline_self_training_objective);
        RecyclerView list = root.findViewById(com.proyecto.elcomplex.tgcustom.R.id.rv_self_training_objective);
        TextView title = root.findViewById(com.proyecto.elcomplex.tgcustom.R.id.tv_self_training_objective);
        // One check covers all three views, so the message does not say which one is missing.
        if (guideline == null || list == null || title == null) {
            throw new NullPointerException("Missing required view in item_self_training_by_objective");
        }
        return new GuidelineListBinding((ConstraintLayout) root, guideline, list, title);
    }
}
