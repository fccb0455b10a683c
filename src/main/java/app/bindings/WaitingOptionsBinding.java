/*
 * Binds the waiting list options screen, with two bound ints: tintColor and iconAlpha. tintColor
 * colors the confirm button, the first label's text and, on API 21 and up, both radio buttons;
 * iconAlpha is passed to ViewHelpers.applyTextColor for the confirm button. Each setter sets its
 * own dirty bit (iconAlpha 1, tintColor 2) and requests a rebind. executeBindings reads and clears
 * the bits under the lock and reruns only the steps whose bit, or the refresh-all bit 4, is set.
 */
package app.bindings;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class WaitingOptionsBinding extends WaitingOptionsBindingBase {
    /**
     * Ids map to slots 5 through 12; slots 0 to 4 are the root and the four bound views, found
     * through the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 5);
        sparseIntArray.put(R.id.header_double_text, 6);
        sparseIntArray.put(R.id.tv_waiting_option_unit_title, 7);
        sparseIntArray.put(R.id.tv_waiting_option_unit_action, 8);
        sparseIntArray.put(R.id.layout_waiting_list_options_complete, 9);
        sparseIntArray.put(R.id.tv_waiting_option_action, 10);
        sparseIntArray.put(R.id.tv_waiting_option_send_notification_message, 11);
        sparseIntArray.put(R.id.tv_waiting_option_automatic_booking_message, 12);
    }

    public WaitingOptionsBinding(DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root, four tagged views, and eight id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_ID_INDEXES));
    }

    private WaitingOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Tagged slots: 1 is the second radio, 2 the first radio, 3 the confirm button and 4 the
        // first label. Id slots 6, 9, 12, 8 and 7 fill the header, options layout and three labels
        // in constructor order. Each cast must match the view at its slot.
        super(bindingComponent, view, (CustomButton) bindings[3], (RadioButton) bindings[2], (AppCompatTextView) bindings[4], (RadioButton) bindings[1], (HeaderDoubleText) bindings[6], (LinearLayout) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7]);
        this.dirtyFlags = -1L;
        // The four bound views and the root carry binding tags, and each tag is cleared after
        // mapping.
        this.confirmButton.setTag(null);
        this.firstRadio.setTag(null);
        this.firstLabel.setTag(null);
        this.secondRadio.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to the refresh-all bit 4, so the first pass applies both the color and
        // the alpha.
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
        // Mask 6 is tintColor's bit 2 plus the refresh bit 4. With flags 1 (only setIconAlpha
        // called), 1 & 6 = 0 skips the coloring and 1 & 5 = 1 runs applyTextColor.
        if ((dirty & 6) != 0) {
            ViewHelpers.setButtonColor(this.confirmButton, color);
            this.firstLabel.setTextColor(color);
            // setButtonTintList exists on compound buttons only from API 21, so on older devices
            // the radios keep their default tint while the button and label are still colored.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // ColorStateList.valueOf gives one color for every state, so checked and unchecked
                // radios share the tint.
                this.firstRadio.setButtonTintList(ColorStateList.valueOf(color));
                this.secondRadio.setButtonTintList(ColorStateList.valueOf(color));
            }
        }
        if (alphaDirty != 0) {
            ViewHelpers.applyTextColor(this.confirmButton, alpha);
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
            // Bit 4 sits outside both variable bits, so it selects every step without being
            // mistaken for either setter.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.bindings.WaitingOptionsBindingBase
    public final void setIconAlpha(int iconAlpha) {
        // Stored before bit 1 is set, so the next pass reads the new value.
        this.iconAlpha = iconAlpha;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.iconAlpha);
        requestRebind();
    }

    @Override // app.bindings.WaitingOptionsBindingBase
    public final void setTintColor(int tintColor) {
        // Uses bit 2 only, so a color change does not rerun applyTextColor.
        this.tintColor = tintColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.tintColor);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // iconAlpha is checked first, then tintColor, and any other id returns false. Values must
        // be Integers; null fails on unboxing.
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
