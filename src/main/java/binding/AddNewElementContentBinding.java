/*
 * Concrete binding for the add-new-element row. It locates the container, button and label,
 * registers itself on the root view and keeps a dirty mask. It declares no variables, so
 * executeBindings only clears the mask, and the two visibility setters and setVariable change
 * nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.elcomplex.tgcustom.R;

public final class AddNewElementContentBinding extends AddNewElementBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public AddNewElementContentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the ConstraintLayout root, which becomes container; 1 is the button
        // and 2 the label, both found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, AddNewElementContentBinding.sViewsWithIds));
    }

    private AddNewElementContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_new_element, 1);
        AddNewElementContentBinding.sViewsWithIds.put(R.id.tv_add_new_element, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings false after a pass; no view is changed.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void setIconVisibility(int value) {
    }

    @Override
    public final void setLabelVisibility(int value) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised here, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
