/*
 * Inflates the category row and keeps its root LinearLayout and name TextView, so callers reach
 * them without looking them up again. inflate builds the row, adds it to the parent only when
 * asked, then finds the name view by id and wraps both in a binding.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/item_category: one row of the shop's categories (its name).
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView categoryName;

    private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName) {
        this.rootView = rootView;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves the addView below as the only place the row
        // joins the parent.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCategoryBinding((LinearLayout) root, root.findViewById(R.id.category_name));
    }
}
