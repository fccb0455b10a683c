/*
 * Binds the order-by layout and applies one textColor to its title label and, from API 21, as a
 * tint on all four check boxes. setTextColor stores the colour, sets bit 0x1, reports the property
 * change and requests a rebind. invalidateAll replaces the flags with 0x2. executeBindings
 * consumes the flags under the object's lock and recolours the views when either bit is set.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ShopOrderByBindingImpl extends ShopOrderByBinding {

    /**
     * Slots 6 to 8 of the nine-slot array come from these ids; slot 8 is the view passed up as
     * subtitleLabel.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_shop_order_by_label, 6);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.separator, 7);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.btn_shop_cancel, 8);
    }
    // variables
    public long pendingDirtyFlags = -1;
    public ShopOrderByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ShopOrderByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Check boxes are passed in slot order 3, 4, 1, 2, so optionCheckBox is slot 3 and
        // optionCheckBox2 is slot 1.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clears the tags on the views that came from tagged slots (the four check boxes, the root
        // and the title) now that fields hold them.
        this.optionCheckBox.setTag(null);
        this.optionCheckBox1.setTag(null);
        this.optionCheckBox2.setTag(null);
        this.optionCheckBox3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object view = bindings[7];
        if (view != null) {
            android.view.View viewCasted = (android.view.View) view;
        }
        view = bindings[6];
        if (view != null) {
            android.widget.TextView viewCasted = (android.widget.TextView) view;
        }
        this.titleLabel.setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        // The first pass, with flags 0x2, colours the title and the check boxes with textColor 0
        // unless setTextColor has run before it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setTextColor(int TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            pendingDirtyFlags |= 0x1L;
        }
        // Tells property observers that textColor changed, in addition to scheduling this
        // binding's own rebind.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.textColor);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long pendingDirtyFlags = 0;
        synchronized(this) {
            pendingDirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        int textColor = this.textColor;
        // Mask 0x3 is bit 0x1 from setTextColor or 0x2 from invalidateAll; there is one variable,
        // so both lead to the same updates.
        if ((pendingDirtyFlags & 0x3L) != 0) {
            this.titleLabel.setTextColor(textColor);
            // button tint lists need API 21
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // ColorStateList.valueOf holds one colour for every state, so the tint is the same
                // whether a box is checked or unchecked.
                this.optionCheckBox.setButtonTintList(android.content.res.ColorStateList.valueOf(textColor));
                this.optionCheckBox1.setButtonTintList(android.content.res.ColorStateList.valueOf(textColor));
                this.optionCheckBox2.setButtonTintList(android.content.res.ColorStateList.valueOf(textColor));
                this.optionCheckBox3.setButtonTintList(android.content.res.ColorStateList.valueOf(textColor));
            }
        }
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
