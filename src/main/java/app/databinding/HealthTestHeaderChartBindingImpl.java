/*
 * Binds the health-test chart header by keeping the tab strip's selection in step with mPosition.
 * setPosition and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears the bits and, if any were set, passes the position to both
 * BindingAdapters tab methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import binding.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

public final class HealthTestHeaderChartBindingImpl extends HeaderChartTabsBinding {
    /**
     * Puts the ids in slots 2 to 5 of the array mapBindings returns. Slots 0 (the root
     * LinearLayout) and 1 (the TabLayout) are filled without an entry here.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the position changed and bit 2 means everything is invalid. executeBindings acts
     * when either is set.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.header_assistant, 2);
        ids.put(R.id.tv_health_test_title, 3);
        ids.put(R.id.tv_health_test_not_data, 4);
        ids.put(R.id.line_chart_measurements_info, 5);
    }

    private HealthTestHeaderChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
                ((HeaderAssistant) bindings[2]),
                ((LineChartExt) bindings[5]),
                ((TabLayout) bindings[1]),
                ((TextView) bindings[4]),
                ((TextView) bindings[3])
                );
        // Starts with every bit set; invalidateAll below overwrites this with 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        // Lets the data-binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public HealthTestHeaderChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, 
                        viewIdMap));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setPosition that arrives during the
            // bind sets its bit again and gets its own pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.mPosition;
        // Example: after construction the flags are 2, so the first pass selects tab 0,
        // mPosition's default. setPosition(2) then leaves flags at 1, and the next pass selects
        // tab 2.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setTabSelection(this.tabLayout, position);
            BindingAdapters.setTabIndicator(this.tabLayout, position);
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
            // This assigns rather than ORs, so a pending bit 1 is dropped, but the & 3 test still
            // fires on 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | (1 );
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The position has no BR id of its own: it is set with setPosition.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
