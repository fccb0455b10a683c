/*
 * Base binding for one edit-parameter row. It keeps the row's seven views as final fields, and its
 * inflate method creates the EditParameterBinding that fills them from the edit_parameter layout.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditParameterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditParameterBaseBinding(Object obj, View view,
                                    ImageView icon, ConstraintLayout container, LinearLayout buttonLayout, EditText editText, ImageView imageView, TextView titleView, TextView errorView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(obj, view, 0);
        this.icon = icon;
        this.container = container;
        this.buttonLayout = buttonLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.titleView = titleView;
        this.errorView = errorView;
    }

    /** Inflates edit_parameter (one parameter row of the serie editor) with its binding. */
    public static EditParameterBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without attaching the view. The view is added only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.edit_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the concrete subclass typed as the base, created without a DataBindingComponent.
        return new EditParameterBinding(null, root);
    }

    public final ImageView icon;
    public final ConstraintLayout container;
    public final LinearLayout buttonLayout;
    public final EditText editText;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView errorView;
}
