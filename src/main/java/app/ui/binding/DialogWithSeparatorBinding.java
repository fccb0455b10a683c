/*
 * Concrete dialog binding with a separator view, built on AbstractFiveLabelBinding. It passes five
 * mapped text views to the base, clears binding tags, and applies one color to the text of
 * firstLabel, secondLabel and thirdLabel. The color is stored in the inherited textColor field.
 * setColor marks bit 1, invalidateAll marks bit 2, and executeBindings consumes both under the
 * lock.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class DialogWithSeparatorBinding extends AbstractFiveLabelBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 0 to 3 are not in this table; mapBindings allocates eight slots, 0 through 7.
        viewIds.put(R.id.dialog_title, 4);
        viewIds.put(R.id.dialog_message, 5);
        viewIds.put(R.id.separator, 6);
        viewIds.put(R.id.linearLayout2, 7);
    }

    // data
    public long dirtyFlags = -1;

    public DialogWithSeparatorBinding(DataBindingComponent bindingConfig, View root) {
        this(bindingConfig, root, ViewDataBinding.mapBindings(bindingConfig, root, 8, null, viewIds));
    }

    private DialogWithSeparatorBinding(DataBindingComponent bindingConfig, View root, Object[] myIds) {
        // Slot 5, the dialog_message view, is passed before slot 4, the dialog_title view.
        super(bindingConfig, root, (TextView) myIds[1], (TextView) myIds[2],
                (TextView) myIds[3], (TextView) myIds[5], (TextView) myIds[4]);

        final RelativeLayout linearLayout2 = (RelativeLayout) myIds[7];
        final View separator = (View) myIds[6];

        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        ((ConstraintLayout) myIds[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final int textColor = this.textColor;
        // After setColor(c) the flags are 1, and 1&3=1, so all three labels get c in one pass. The
        // first pass after construction sees flags 2 and applies the current textColor.
        if ((dirtyFlags & 3) != 0) {
            this.firstLabel.setTextColor(textColor);
            this.secondLabel.setTextColor(textColor);
            this.thirdLabel.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setColor(int color) {
        // Writes the inherited textColor field, which executeBindings reads.
        this.textColor = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
