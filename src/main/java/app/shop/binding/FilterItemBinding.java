/*
 * Binds a filter row. The constructor maps the layout's views into an array, hands the typed ones
 * to the base class and schedules a first pass. setTint records a color and a dirty bit, and
 * executeBindings later applies the color to the checkbox. Dirty bits are read and cleared under
 * the object's lock, so a bit set during a pass is kept for the next one.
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

public final class FilterItemBinding extends FilterItemBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Maps view IDs to slots in the array built by mapBindings. Slots 0 to 2 are the root and
        // the tagged views whose tags the constructor clears, so the IDs here start at slot 3.
        sViewsWithIds.put(R.id.view_shop_divider_filter, 3);
        sViewsWithIds.put(R.id.iv_item_intake_arrow, 4);
        sViewsWithIds.put(R.id.content_subfilter_shop_category, 5);
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the array to hold slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (CheckBox) objects[2],
                (LinearLayout) objects[5],
                (ConstraintLayout) objects[1],
                (AppCompatImageView) objects[4]);
        // The divider slot is bound only when the layout contains it, because mapBindings leaves a
        // slot null when no view matches.
        Object divider = objects[3];
        if (divider != null) {
            LinearRootBinding.bind((View) divider);
        }
        this.checkboxFilter.setTag(null);
        this.layoutShopCategory.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int tint = this.mTint;
        long dirtyFlagTint = dirtyFlags & 3L;

        // Runs when either bit 1 (from setTint) or bit 2 (from invalidateAll) is set; for example,
        // flags 2 & 3 = 2. setButtonTintList needs API 21, so older devices keep the checkbox's
        // default tint.
        if ((dirtyFlagTint != 0) && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)) {
            this.checkboxFilter.setButtonTintList(ColorStateList.valueOf(tint));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void setTint(int tint) {
        this.mTint = tint;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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
