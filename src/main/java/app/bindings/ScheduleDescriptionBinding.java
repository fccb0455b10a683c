/*
 * Binds the schedule description screen, with two bound ints: tintColor, which colors the action
 * button, and iconAlpha, which is passed to ViewHelpers.applyTextColor for the same button. Each
 * setter sets its own dirty bit (iconAlpha 1, tintColor 2) and requests a rebind. executeBindings
 * reads and clears the bits under the lock and runs only the helpers whose bit, or the refresh-all
 * bit 4, is set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.support.ViewHelpers;

public final class ScheduleDescriptionBinding extends ScheduleDescriptionBindingBase {
    /**
     * Ids map to slots 2 through 7; slot 0 (the root) and slot 1 (the action button) come from the
     * layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 2);
        sparseIntArray.put(R.id.iv_schedule_description, 3);
        sparseIntArray.put(R.id.tv_schedule_title, 4);
        sparseIntArray.put(R.id.tv_description_title, 5);
        sparseIntArray.put(R.id.tv_description, 6);
        sparseIntArray.put(R.id.layout_button_close, 7);
    }

    public ScheduleDescriptionBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root, the button, and the six id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_ID_INDEXES));
    }

    private ScheduleDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the button, 3 the image, 2 the toolbar, 6 the description and 4 the title;
        // each cast must match the view at that slot.
        super(bindingComponent, view, (CustomButton) bindings[1], (ImageView) bindings[3], (ToolbarComponent) bindings[2], (TextView) bindings[6], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        // The button and the root are the tagged views, so both binding tags are cleared after
        // mapping.
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to the refresh-all bit 4, so the first pass runs both helpers with the
        // current values.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int alpha = this.iconAlpha;
        int color = this.tintColor;
        // Mask 5 is iconAlpha's bit 1 plus the refresh bit 4.
        long alphaDirty = 5 & dirty;
        // Mask 6 is tintColor's bit 2 plus the refresh bit 4. After setTintColor alone the flags
        // are 2: 2 & 6 = 2, so the color is set, while 2 & 5 = 0, so applyTextColor is skipped.
        if ((dirty & 6) != 0) {
            ViewHelpers.setButtonColor(this.actionButton, color);
        }
        if (alphaDirty != 0) {
            ViewHelpers.applyTextColor(this.actionButton, alpha);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies outside both variable bits, so it can mean "refresh everything" without
            // being confused with either setter.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.bindings.ScheduleDescriptionBindingBase
    public final void setIconAlpha(int iconAlpha) {
        // Stored before bit 1 is set, so a rebind that follows reads the new value.
        this.iconAlpha = iconAlpha;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.iconAlpha);
        requestRebind();
    }

    @Override // app.bindings.ScheduleDescriptionBindingBase
    public final void setTintColor(int tintColor) {
        // Uses bit 2, separate from iconAlpha's bit, so a color change alone does not rerun
        // applyTextColor.
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.tintColor);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Checks the iconAlpha id first, then tintColor, and returns false for any other id. Each
        // value must be an Integer; null fails on unboxing.
        if (com.proyecto.elcomplex.tgcustom.BR.iconAlpha == variableId) {
            setIconAlpha((Integer) variable);
            return true;
        }
        if (com.proyecto.elcomplex.tgcustom.BR.tintColor == variableId) {
            setTintColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
