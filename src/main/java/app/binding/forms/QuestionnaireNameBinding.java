/*
 * Applies an int colour to a questionnaire row's text view. setTextColor, or setVariable with
 * BR.textColor, stores the colour in the inherited textColor field, sets dirty bit 1 and asks for
 * a rebind. executeBindings clears the bits under the lock and writes the colour when bit 1 or the
 * invalidation bit 2 is set. The constructor finds its views through mapBindings and the id table,
 * then calls invalidateAll so the first pass runs.
 */
package app.binding.forms;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class QuestionnaireNameBinding extends QuestionnaireItemBinding {

    /**
     * Maps the layout ids of untagged views to slots in the mapBindings array: the answered icon
     * goes to slot 2 and the name text to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public QuestionnaireNameBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 the tagged text view, and 2 and 3 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, QuestionnaireNameBinding.sViewsWithIds));
    }

    private QuestionnaireNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes textView, which receives the colour; slot 3 becomes titleView.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 2 before any binding
        // runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        SparseIntArray sparsearray = new SparseIntArray();
        sViewsWithIds = sparsearray;
        sparsearray.put(R.id.iv_questionnaire_answered, 2);
        QuestionnaireNameBinding.sViewsWithIds.put(R.id.tv_questionnaire_name, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int textColor = this.textColor;
        // Example: after setTextColor(0xFF000000) the mask holds 1, and 1 & 3 is non-zero, so the
        // text turns black. A pass with no bits set leaves the view untouched.
        if ((dirtyFlags & 3L) != 0L) {
            this.textView.setTextColor(textColor);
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void setTextColor(int level) {
        this.textColor = level;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.textColor);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.textColor == variableId) {
            // A null or non-Integer value fails the unboxing or the cast. Other ids return false.
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
