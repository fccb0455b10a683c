/*
 * Holds the add button, container and label of the row that adds a new element. inflate creates
 * that row as the concrete AddNewElementContentBinding, and subclasses implement the icon and
 * label visibility setters.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.elcomplex.tgcustom.R;

public abstract class AddNewElementBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView addLabel;

    public abstract void setIconVisibility(int value);

    public abstract void setLabelVisibility(int value);

    /**
     * Arguments arrive in the order the subclass reads them from its mapBindings array: button,
     * container, label.
     */
    public AddNewElementBinding(Object co, View v, FloatingActionButton fbtn, ConstraintLayout cl, TextView tv) {
        // Passes zero observable field slots, so no field listeners are registered.
        super(co, v, 0);
        this.addButton = fbtn;
        this.container = cl;
        this.addLabel = tv;
    }

    /** Inflates content_add_new_element_custom (the list's trailing add row) with its binding. */
    @NonNull
    public static AddNewElementBinding inflate(@NonNull LayoutInflater li, @NonNull ViewGroup vg) {
        // Passing false leaves the view unattached, so the RecyclerView adds it itself.
        return new AddNewElementContentBinding(null, li.inflate(R.layout.content_add_new_element_custom, vg, false));
    }
}
