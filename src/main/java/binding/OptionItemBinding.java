/*
 * Binds one option card. It finds the card and its text view and sets the text colour from
 * itemTextColor whenever onChangeTextColor (bit 0) or invalidateAll (bit 1) has marked the binding
 * dirty. The flags are swapped out under a lock, so a colour set during a pass is applied on the
 * next one.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

public final class OptionItemBinding extends OptionItemBaseBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap;

    static {
        // Only the card, slot 2, is found by id. Slot 0, the root FrameLayout, and slot 1, the
        // text view, come from binding tags that the constructor clears.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.cardview_item_option, 2);
    }

    public long dirtyFlags;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, are returned, and the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.optionTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass. If onChangeTextColor runs before that pass, dirty becomes 3
        // and the pass already uses the new colour.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int textColor;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textColor = this.itemTextColor;
        // bit 0: text color changed, bit 1: everything invalidated
        if ((dirty & 3) != 0) {
            // setTextColor takes an ARGB colour int, so the default itemTextColor of 0 gives fully
            // transparent text when no colour is set before the first pass.
            this.optionTextView.setTextColor(textColor);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onChangeTextColor(int textColor) {
        // The colour is stored before its bit is set, so the scheduled pass reads it.
        this.itemTextColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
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
