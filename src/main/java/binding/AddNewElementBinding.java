package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * Base binding for a row with an add button and a label. Implementations decide what the two
 * visibility setters do.
 */
public abstract class AddNewElementBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView addLabel;

    /**
     * Takes a View visibility constant.
     */
    public abstract void setIconVisibility(int value);

    public abstract void setLabelVisibility(int value);

    public AddNewElementBinding(Object co, View v, FloatingActionButton fbtn, ConstraintLayout cl, TextView tv) {
        super(co, v, 0);
        this.addButton = fbtn;
        this.container = cl;
        this.addLabel = tv;
    }

    @NonNull
    public static AddNewElementBinding inflate(@NonNull LayoutInflater li, @NonNull RecyclerView vg) {
        // Reading the mapper makes sure DataBindingUtil is loaded before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // The last argument is the binding component, and null selects the default one. Passing
        // false leaves the view unattached, so the RecyclerView adds it itself.
        return (AddNewElementBinding) ViewDataBinding.inflateInternal(li, R.layout.content_add_new_element_custom, vg, false, null);
    }
}
