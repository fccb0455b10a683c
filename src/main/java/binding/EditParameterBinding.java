/*
 * Concrete binding for the edit_parameter layout. It finds the row's views in one pass, passes
 * them to EditParameterBaseBinding, and gives the button layout a transparent background on each
 * full rebind. There are no setters: invalidateAll, called by the constructor, is the only code
 * here that sets a dirty flag, so executeBindings does work only after it runs.
 */
package binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class EditParameterBinding extends EditParameterBaseBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap;

    static {
        // Slots 2 to 8 are found by id. Slot 0, the root FrameLayout, and slot 1, the button
        // LinearLayout, come from binding tags.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.container_edit_parameter, 2);
        idIndexMap.put(R.id.imageView_edit_parameter, 3);
        idIndexMap.put(R.id.textView_title_edit_parameter, 4);
        idIndexMap.put(R.id.et_edit_parameter, 5);
        idIndexMap.put(R.id.spinner_edit_parameter, 6);
        idIndexMap.put(R.id.btn_edit_parameter, 7);
        idIndexMap.put(R.id.tv_edit_serie_error, 8);
    }

    public long dirtyFlags;

    public EditParameterBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, are returned. Slot 6 is looked up here but is not passed on to the
        // base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    private EditParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base constructor's order. Slot 7 (btn_edit_parameter)
        // becomes icon and slot 3 becomes imageView, so swapping these two ImageView casts would
        // still compile but bind the wrong views.
        super(bindingComponent, root, (ImageView) bindings[7],
                (ConstraintLayout) bindings[2],
                (LinearLayout) bindings[1],
                (EditText) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[8]);
        // Overwritten by invalidateAll with 2 before the constructor returns.
        this.dirtyFlags = -1L;
        this.buttonLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing the flags together under the lock keeps an invalidateAll that lands
        // mid-pass from being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll stores 2, and 2 & 3 = 2, so this branch runs after every full
        // invalidation.
        if ((dirty & 3) != 0) {
            // Colour int 0 is fully transparent in ARGB, and a new ColorDrawable is created on
            // each pass.
            this.buttonLayout.setBackground(new ColorDrawable(0));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, which is the only flag value this class ever produces.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
