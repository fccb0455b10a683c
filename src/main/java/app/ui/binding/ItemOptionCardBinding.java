/*
 * Concrete data binding for an option card: a frame root holding a MaterialCardView, an icon and a
 * label, mapped into MaterialCardBinding's fields. setColor, also reached through setValue and the
 * color variable, stores the value and sets dirty bit 0, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it tints the
 * icon on API 21 and up and colors the label on every API level.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemOptionCardBinding extends MaterialCardBinding {
    /**
     * Only cardview_item_option has an id entry, in slot 3. Slots 1 and 2, the icon and the label,
     * come from binding tags.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        idMap.put(com.proyecto.elcomplex.tgcustom.R.id.cardview_item_option, 3);
    }
    public ItemOptionCardBinding(DataBindingComponent component, View view) {
        // Four slots: the frame root, the icon, the label and the card.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, idMap));
    }

    // bindings[0] is the layout root
    private ItemOptionCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (MaterialCardView) bindings[3],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        // The icon, root and label are the tag-found views, so their tags are cleared once mapped.
        icon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        label.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding from its root.
        view.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // value is the inherited field that setColor writes. For example, setColor(0xFF336699)
        // leaves value at that int, and the next pass applies it to both the icon and the label.
        int tintColor = value;
        // bit 0: color changed, bit 2: full rebind
        if ((flags & 5) != 0) {
            // ImageView.setImageTintList exists only from API 21. Below that, the icon keeps its
            // own tint while the label still changes color.
            if (getBuildSdkInt() >= 21) {
                icon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
            label.setTextColor(tintColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ItemOptionCardBinding.this) {
            // Uses bit 2 rather than the bit 1 the other bindings use; the mask 5 in
            // executeBindings matches bits 0 and 2.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public final void setColor(int color) {
        this.value = color;
        synchronized (this) {
            // Bit 0 passes mask 5, so the next rebind applies the new color.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    public final void setStyle(int style) {
    }

    @Override
    public final void setValue(int value) {
        // Routes the base class's setValue into setColor, so both paths share the dirty bit, the
        // notification and the rebind.
        setColor(value);
    }

    // This layout does not bind the secondary value.
    @Override
    public final void setSecondaryValue(int value) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            // A null variable fails on unboxing, and a non-Integer fails with ClassCastException.
            setColor((Integer) variable);
            return true;
        }
        if (BR.style == variableId) {
            setStyle((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
