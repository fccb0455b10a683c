/*
 * Binds a screen made of a toolbar, a tab layout and a ViewPager2, with one bound int, tabColor.
 * setTabColor or setVariable stores the color, sets dirty bit 1 and requests a rebind.
 * executeBindings reads and clears the bits under the lock, and when bit 1 or the refresh-all bit
 * 2 is set it applies the same color to both the tab tint and the tab indicator.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import adapters.BindingAdapters;

public final class ElbeMexBinding extends ElbeMexBindingBase {
    /**
     * Slots 2 and 3 are found by view id; slot 0 (the root) and slot 1 (the tab layout) come from
     * the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 2);
        sparseIntArray.put(R.id.view_pager_timetable_booking, 3);
    }

    public ElbeMexBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root, tab layout, toolbar and pager.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_INDEXES));
    }

    private ElbeMexBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order must match the slots: 1 is the TabLayout, 2 the toolbar and 3 the pager.
        super(bindingComponent, view, (TabLayout) bindings[1], (ToolbarComponent) bindings[2], (ViewPager2) bindings[3]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The root and the tab layout are the tagged views, so both tags are cleared after
        // mapping.
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to the refresh-all bit 2, so the first pass applies tabColor even if it
        // is still the default 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.tabColor;
        // Mask 3 is bit 1 or bit 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so both
        // adapters run with the stored color.
        if ((dirty & 3) != 0) {
            BindingAdapters.setTabLayoutTint(this.tabLayout, color);
            BindingAdapters.setTabLayoutIndicator(this.tabLayout, color);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.bindings.ElbeMexBindingBase
    public final void setTabColor(int tabColor) {
        // The color is stored before bit 1 is set, so a rebind that runs right after the lock sees
        // the new value.
        this.tabColor = tabColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.tabColor);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the tabColor id is accepted, and any other id returns false. A non-Integer value
        // throws ClassCastException, and null fails on unboxing.
        if (com.proyecto.elcomplex.tgcustom.BR.tabColor == variableId) {
            setTabColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
