/*
 * Binds the card layout of the intake menu's diet button. inflate creates the view and wraps it,
 * and the constructor maps its four view slots and marks everything dirty. Each colour setter
 * records one dirty bit and then asks for a rebind. executeBindings consumes the bits in one pass,
 * setting the card background and the label text colour only when their own bit, or the
 * full-rebind bit, is set. The bit field is read, reset and updated only under the binding's own
 * monitor, so a setter's update cannot interleave with the pass taking the bits.
 */
package app.diet;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

public final class DietChangeCardBinding extends CardViewBindingBase {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // Only the icon has an id entry; slots 0 to 2 (root frame, card, label) come from the
        // layout's binding tags.
        viewIndexMap.put(R.id.iv_diet_change_icon, 3);
    }

    /** The intake's validate button (layout item_intake_menu_button_diet), as IntakeMenuViewHolder inflates it. */
    public static DietChangeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.item_intake_menu_button_diet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new DietChangeCardBinding(null, view);
    }

    public DietChangeCardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, viewIndexMap));
    }

    private DietChangeCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialCardView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit until invalidateAll below narrows it to the full-rebind bit 4.
        this.dirtyFlags = -1;
        this.card.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardColor = this.cardColor;
        int textColor = this.textColor;
        // flag 1: card color changed, flag 2: text color changed, flag 4: full rebind
        long j = dirtyFlags & 6;
        // Example: after setCardColor alone the flags are 1, so 1 & 5 paints the card while 1 & 6
        // is 0 and the label keeps its colour.
        if ((dirtyFlags & 5) != 0) {
            this.card.setCardBackgroundColor(cardColor);
        }
        if (j != 0) {
            this.label.setTextColor(textColor);
        }
    }

    @Override
    public final void setCardColor(int cardColor) {
        this.cardColor = cardColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The colours have no BR ids of their own: they are set with setCardColor and setTextColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
