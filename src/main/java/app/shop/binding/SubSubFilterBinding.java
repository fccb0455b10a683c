/*
 * Concrete binding for a sub-sub-filter row. The constructor maps the view tree into six slots and
 * hands the checkbox, filter content layout, constraint layout and arrow image to the base class.
 * It then schedules a first rebind. Dirty flags guarded by the instance lock record a tint change
 * or a full invalidation, and executeBindings applies the tint color to the checkbox button.
 */
package app.shop.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import app.ui.binding.LinearRootBinding;

public final class SubSubFilterBinding extends BaseSubFilterBinding
{
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0 records a tint change and bit 1 a full invalidation; -1 sets every bit until
     * invalidateAll in the constructor assigns 2.
     */
    public long dirtyFlags = -1L;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.view_shop_divider_subilter, 3);
        SubSubFilterBinding.viewIdMap.put(R.id.iv_item_intake_arrow_subFilter, 4);
        SubSubFilterBinding.viewIdMap.put(R.id.content_subsubfilter_shop_category, 5);
    }

    public SubSubFilterBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: the ids in viewIdMap fill 3 (divider), 4 (arrow image) and 5 (content
        // layout); slot 0 is read as the root LinearLayout, 1 as the ConstraintLayout and 2 as the
        // checkbox.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, SubSubFilterBinding.viewIdMap));
    }

    private SubSubFilterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (CheckBox)array[2], (LinearLayout)array[5], (ConstraintLayout)array[1], (AppCompatImageView)array[4]);
        // The divider is optional and is bound only when the layout contains it.
        if (array[3] != null) {
            LinearRootBinding.bind((View)array[3]);
        }
        this.checkBox.setTag(null);
        this.constraintLayout.setTag(null);
        ((LinearLayout)array[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag so it can be retrieved
        // from that view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            // Taking and zeroing the flags in one locked step means a setTintColor during this
            // pass sets new bits and causes another pass.
            this.dirtyFlags = 0L;
        }
        final int tintColor = this.tintColor;
        // Runs when bit 0 or bit 1 is set; for example flags 1 give 1 & 3 = 1, so the new color is
        // applied, but only on Lollipop and later, where button tint lists exist.
        if ((l & 0x3L) != 0x0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.checkBox.setButtonTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any earlier bits, including the initial -1; the 0x3 mask in
            // executeBindings still matches it, so the tint is reapplied.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setTintColor(final int tintColor) {
        this.tintColor = tintColor;
        synchronized (this) {
            // OR keeps a pending invalidation bit while adding the tint bit.
            this.dirtyFlags |= 0x1L;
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
