/*
 * Looks up the exercise_header views once and keeps them in final fields, so the header's holder
 * reads them without further searches. inflate builds the layout detached, adds it to the parent
 * only when asked, and then hands the root to bind. bind checks each child in a fixed order:
 * toolbar, category flag, sub-filter list, search box, filter text. It stops at the first one that
 * is absent and throws a NullPointerException naming that id. The sub-filter RecyclerView is
 * wrapped in SubFiltersBinding, whose root is the list itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * View binding of exercise_header, the calendar register list's header (AddOrReplaceAdapter's
 * ExerciseHeaderViewHolder): toolbar, the category flag, the sub filters' row, search box and the
 * text of the sub filter in force.
 */
public final class ExerciseHeaderBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarComponent toolbar;
    public final ImageView imgFlagCloseCategory;
    public final SubFiltersBinding rcvSubFilters;
    public final TextInputEditText edtSearch;
    public final TextView tvFilters;

    private ExerciseHeaderBinding(View rootView, ToolbarComponent toolbar, ImageView imgFlagCloseCategory,
                                  SubFiltersBinding rcvSubFilters, TextInputEditText edtSearch, TextView tvFilters) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgFlagCloseCategory = imgFlagCloseCategory;
        this.rcvSubFilters = rcvSubFilters;
        this.edtSearch = edtSearch;
        this.tvFilters = tvFilters;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ExerciseHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but never attached here, so the parent
        // supplies layout params while adding stays under the caller's control; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.exercise_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExerciseHeaderBinding bind(View rootView) {
        // id always holds the last id searched, so the failure message names the view that was
        // missing; if the toolbar and flag are found but rcv_sub_filters is not, id is
        // R.id.rcv_sub_filters at the throw.
        int id = R.id.toolbar_component;
        ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.img_flag_close_category;
            ImageView imgFlagCloseCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgFlagCloseCategory != null) {
                id = R.id.rcv_sub_filters;
                RecyclerView rcvSubFilters = ViewBindings.findChildViewById(rootView, id);
                if (rcvSubFilters != null) {
                    id = R.id.edt_search;
                    TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
                    if (edtSearch != null) {
                        id = R.id.tv_filters;
                        TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
                        if (tvFilters != null) {
                            return new ExerciseHeaderBinding(rootView, toolbar, imgFlagCloseCategory,
                                    new SubFiltersBinding(rcvSubFilters), edtSearch, tvFilters);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The included row of sub filters (its root is the list). */
    public static final class SubFiltersBinding implements ViewBinding {
        private final RecyclerView rootView;

        /**
         * Package-private, so only bind creates it, from the list it has already found.
         */
        SubFiltersBinding(RecyclerView rootView) {
            this.rootView = rootView;
        }

        @Override
        public RecyclerView getRoot() {
            return rootView;
        }
    }
}
