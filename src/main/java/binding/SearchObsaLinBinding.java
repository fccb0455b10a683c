/*
 * Binds an existing view tree by looking up a search TextInputLayout and its edit text by id, and
 * fails fast when either is absent.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchObsaLinBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText etObsaLin;

    public SearchObsaLinBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText) {
        this.rootView = constraintLayout;
        this.etObsaLin = textInputEditText;
    }

    public static SearchObsaLinBinding bind(View view) {
        // id tracks the view being looked for, so the exception names whichever lookup failed
        // first.
        int id = R.id.et_search_self_training_layout;
        // The layout is looked up only to confirm it exists; it is not kept.
        if ((TextInputLayout)ViewBindings.findChildViewById(view, R.id.et_search_self_training_layout) != null) {
            id = R.id.et_self_training;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, R.id.et_self_training);
            if (textInputEditText != null) {
                // The root passed in must be a ConstraintLayout, or this cast throws.
                return new SearchObsaLinBinding((ConstraintLayout)view, textInputEditText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
