package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * The binding of fragment_self_training_list_sessions (written by hand: the data binding compiler
 * generates it in a normal build). Its two variables are kept; the layout binds no expression.
 */
public final class AssignRoutineBaseBindingImpl extends AssignRoutineBaseBinding {

    public AssignRoutineBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.button_assign), root.findViewById(R.id.frame_loading),
                root.findViewById(R.id.frame_layout), root.findViewById(R.id.layout_button_assign_routine),
                root.findViewById(R.id.progress_bar), root.findViewById(R.id.recycler_view));
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void setSelection(int selection) {
        mSelection = selection;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
