/*
 * Concrete permissions-dialog binding with a ConstraintLayout root. It maps the layout's views
 * into slots and passes six of them to PermissionFormBinding. The primary color goes to the button
 * background and the title text, and the secondary color to the button text. Setters record dirty
 * bits and schedule a rebind; executeBindings takes and clears them under the lock.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.support.ViewHelpers;

public final class PermissionScreenBinding extends PermissionFormBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 0 to 2 (root, button and title) are not in this table; their binding tags are
        // cleared in the constructor.
        viewIds.put(R.id.toolbar_component, 3);
        viewIds.put(R.id.header_double_text, 4);
        viewIds.put(R.id.tv_permission_message, 5);
        viewIds.put(R.id.tv_permission_description, 6);
    }

    // data
    public long dirtyFlags = -1;

    public PermissionScreenBinding(DataBindingComponent dbc, View root) {
        this(dbc, root, ViewDataBinding.mapBindings(dbc, root, 7, null, viewIds));
    }

    private PermissionScreenBinding(DataBindingComponent dbc, View root, Object[] myIds) {
        // The description gets slot 6 (tv_permission_description) and the message gets slot 5
        // (tv_permission_message).
        super(dbc, root, (CustomButton) myIds[1], (AppCompatTextView) myIds[2], (HeaderDoubleText) myIds[4],
                (ToolbarComponent) myIds[3], (TextView) myIds[6], (TextView) myIds[5]);

        this.button.setTag(null);
        this.title.setTag(null);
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

        final int secondaryColor = this.secondaryColor;
        final int primaryColor = this.primaryColor;
        // Bits are 1 for secondary, 2 for primary and 4 for full refresh, the reverse of
        // ButtonHeaderScrollBinding's first two. After setPrimaryColor the flags are 2: 2&6=2
        // recolors the background and title, and 2&5=0 skips the text color. Flags 4 update
        // everything.
        final long buttonTextColor = dirtyFlags & 5;
        final long buttonBg = dirtyFlags & 6;

        if (buttonBg != 0) {
            ViewHelpers.setButtonColor(this.button, primaryColor);
            this.title.setTextColor(primaryColor);
        }

        if (buttonTextColor != 0) {
            ViewHelpers.applyTextColor(this.button, secondaryColor);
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
            // Overwrites any pending bits with the refresh bit, which both masks include.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setPrimaryColor(int color) {
        // The value is stored before the bit, so the pass that sees the bit reads the new color.
        this.primaryColor = color;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryColor);
        requestRebind();
    }

    @Override
    public final void setSecondaryColor(int color) {
        this.secondaryColor = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondaryColor);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.primaryColor == variableId) {
            // Unboxes the value, so a null or non-Integer argument throws instead of returning
            // false.
            setPrimaryColor((Integer) variable);
            return true;
        }
        if (BR.secondaryColor == variableId) {
            setSecondaryColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
