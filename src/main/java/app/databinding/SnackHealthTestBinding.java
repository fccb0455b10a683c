/*
 * Binds a snack screen: a ConstraintLayout root with a close image, title, message, subtitle and a
 * CustomButton. Two ints drive it. setTextColor marks bit 0 and setButtonColor bit 1 of
 * dirtyFlags, and each then asks for a rebind. executeBindings takes the flags, colours the
 * subtitle and the button text from textColor, and colours the button itself from buttonColor
 * through ViewHelpers. Only textColor can also arrive through setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class SnackHealthTestBinding extends SnackHealthTestBindingBase {
    /**
     * Ids go to slots 3 to 5 for the close image, title and message; slots 1 and 2 hold the button
     * and the subtitle, found through their binding tags, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    // bit 0: text color changed, bit 1: button color changed, bit 2: everything invalidated
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.btn_snack_health_test_close, 3);
        viewIndexes.put(R.id.tv_snack_health_test_title, 4);
        viewIndexes.put(R.id.tv_snack_health_test_message, 5);
    }

    public SnackHealthTestBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 6, null, viewIndexes));
    }

    private SnackHealthTestBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, (AppCompatImageView) bindings[3], (TextView) bindings[2], (CustomButton) bindings[1],
                (TextView) bindings[5], (TextView) bindings[4]);
        // invalidateAll just below replaces this with bit 2 alone, so the first pass applies both
        // colours from fields still at their default 0.
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long previousDirtyFlags;
        synchronized (this) {
            previousDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int textColor = this.textColor;
        int buttonColor = this.buttonColor;
        // Mask 0x6 is button color (2) or invalidate (4). Traced: setTextColor alone gives flags
        // 1, so 1 & 5 runs the text branch and 1 & 6 is 0; setButtonColor alone gives 2, which
        // skips the text branch.
        long textFlags = previousDirtyFlags & 0x6L;
        // Mask 0x5 is text color (1) or invalidate (4): the subtitle and the button text both
        // follow textColor.
        if ((previousDirtyFlags & 0x5L) != 0L) {
            this.subtitleText.setTextColor(textColor);
            ViewHelpers.applyTextColor(this.actionButton, textColor);
        }
        if (textFlags != 0L) {
            // The button background is colored from buttonColor, so a button color change reaches
            // only this call.
            ViewHelpers.setButtonColor(this.actionButton, buttonColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because both masks, 0x5 and 0x6, include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setTextColor(int color) {
        this.textColor = color;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setButtonColor(int color) {
        this.buttonColor = color;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the textColor id is accepted. The value is cast to Integer and unboxed, so it must
        // be a non-null Integer. Any other id returns false, so buttonColor can be set only
        // through its setter.
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
