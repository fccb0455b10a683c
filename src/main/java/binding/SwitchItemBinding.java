/*
 * Binds a sport or activity row with a switch and recolours the switch from switchColor.
 * setSwitchColor stores the value, sets dirty bit 1 and schedules a rebind, and executeBindings
 * passes it to ViewHelpers.applySwitchColor. setVariable accepts no ids, so the setter is the only
 * way to change the colour.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

import app.ui.support.ViewHelpers;

public final class SwitchItemBinding
extends AbstractSwitchItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ids fill slots 2 to 5. Slot 0 (root coordinator) and slot 1 (switch) are found by
        // binding tags.
        viewsWithIds.put(R.id.cardview_add_or_replace_exercise, 2);
        viewsWithIds.put(R.id.iv_add_or_replace_element, 3);
        viewsWithIds.put(R.id.tv_add_or_replace_element, 4);
        viewsWithIds.put(R.id.guideline, 5);
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, SwitchItemBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: bindings[3] is the icon, bindings[1] the switch and bindings[4] the
        // label.
        super(bindingComponent, root, (ImageView)bindings[3], (CustomCompactSwitch)bindings[1], (TextView)bindings[4]);
        MaterialCardView materialCardView = (MaterialCardView)bindings[2];
        Guideline guideline = (Guideline)bindings[5];
        // The -1 is replaced by invalidateAll below, so the first pass sees only bit 2 and applies
        // the current switchColor.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bit 1, which does no harm because
            // mask 3 also matches bit 2.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads switchColor; it is passed straight to applySwitchColor as the colour.
        int color = this.switchColor;
        // Runs when switchColor changed (bit 1) or on a full rebind (bit 2).
        if ((flags & 3L) != 0L) {
            ViewHelpers.applySwitchColor(this.switchView, color);
        }
    }

    @Override
    public final void setSwitchColor(int switchColor) {
        // The field is written before the dirty bit, so the scheduled pass reads the new colour.
        this.switchColor = switchColor;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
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
