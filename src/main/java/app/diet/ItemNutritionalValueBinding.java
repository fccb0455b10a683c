/*
 * Plain view binding for a single nutritional-value row. inflate builds the row layout without a
 * parent and looks up its one text view by id. If that view is absent, it fails fast with the
 * resource name.
 */
package app.diet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui.support.ViewFinder;

import com.proyecto.elcomplex.tgcustom.R;

public final class ItemNutritionalValueBinding implements ViewBinding {
    public final int layoutVariant;
    public final TextView nutritionalValueView;
    public final ConstraintLayout rootLayout;

    public ItemNutritionalValueBinding(ConstraintLayout rootLayout, TextView nutritionalValueView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.nutritionalValueView = nutritionalValueView;
    }

    @Override
    public final View getRoot() {
        // Every value of layoutVariant, including the 0 that inflate passes, falls through to the
        // root layout.
        switch (this.layoutVariant) {
            default:
                return this.rootLayout;
        }
    }

    public static ItemNutritionalValueBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_intake_menu_diet_nutritional_value, null, false);
        int id = R.id.tv_diet_intake_menu_nutritional_value;
        TextView nutritionalValueView = (TextView) ViewFinder.findChildView(id, rootView);
        if (nutritionalValueView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ItemNutritionalValueBinding((ConstraintLayout) rootView, nutritionalValueView, 0);
    }
}
