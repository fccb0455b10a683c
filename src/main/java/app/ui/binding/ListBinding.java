package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.SnackHealthTestBinding;
import com.proyecto.elcomplex.tgcustom.R;

// One class serves several layouts; the variant decides which root type is returned.
public final class ListBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    /**
     * Typed as Object because each layout puts a different kind of view here; callers must cast it
     * to the type their layout uses.
     */
    public final Object secondItem;

    /**
     * The caller must pass a variant that matches the root type, because getRoot casts by variant.
     */
    public ListBinding(ViewGroup rootView, View firstView, Object secondItem, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondItem = secondItem;
    }

    /**
     * Casts whatever the variant is, so use it only for variants 0 and 4 or higher.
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
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (CoordinatorLayout) rootView;
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Variant 4 with a ConstraintLayout root; the RecyclerView is stored as secondItem and the
     * TextView as firstView.
     */
    public ListBinding(ConstraintLayout rootView, RecyclerView secondItem, TextView firstView) {
        this.variant = 4;
        this.rootView = rootView;
        this.secondItem = secondItem;
        this.firstView = firstView;
    }

    /**
     * The view kept as secondItem, under the name its callers read; cast it to the type the layout
     * puts there.
     */
    public final Object getListView() {
        return secondItem;
    }

    /**
     * HealthTestActivity's layout (variant 1, a FrameLayout root): the nav host as firstView and the
     * bound info snack (SnackHealthTestBinding) as listView.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_health_test, null, false);
        View snack = root.findViewById(R.id.snackbar_health_test);
        return new ListBinding(root, root.findViewById(R.id.fragmentNavHost), new SnackHealthTestBinding(null, snack), 1);
    }

    /** Inflates item_add_or_replace_section (an add/replace list's section: its title and its list; variant 4). */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_add_or_replace_section, parent, attachToParent);
        return new ListBinding(root, (RecyclerView) root.findViewById(R.id.rv_add_or_replace_section), (TextView) root.findViewById(R.id.tv_add_or_replace_section));
    }

    /** The health test's info snack (HealthTestActivity's layout: the bound snack in listView). */
    public final app.databinding.SnackHealthTestBindingBase getSnackbarHealthTest() {
        return (app.databinding.SnackHealthTestBindingBase) getListView();
    }
}
