/*
 * Binds the weight history chart by keeping the tab strip's selection in step with mPosition. The
 * constructor maps the views, tags the root with this binding and marks it invalid. setPosition
 * adds a dirty bit and requests a rebind. executeBindings takes and clears the bits and, if any
 * were set, passes the position to both BindingAdapters tab methods.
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

public final class WeightChartBindingImpl extends WeightChartBinding {
    /**
     * Puts the ids in slots 2 to 5 of mapBindings' array of 6. Slots 0 (the root LinearLayout) and
     * 1 (the TabLayout) are filled without an entry here.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 records a position change and bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.header_assistant, 2);
        ids.put(R.id.tv_health_test_title, 3);
        ids.put(R.id.tv_health_test_not_data, 4);
        ids.put(R.id.line_chart_weight_info, 5);
    }

    private WeightChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                
                ((LinearLayout) bindings[0]),
                ((HeaderAssistant) bindings[2]),
                ((LineChartExt) bindings[5]),
                ((TabLayout) bindings[1]),
                ((TextView) bindings[4]),
                ((TextView) bindings[3])
                );
        // Starts with all bits set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Lets the data-binding library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public WeightChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                        viewIdMap));
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A setPosition arriving during the
            // bind sets its bit again rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.mPosition;
        // Example: the first pass sees flags 2 and selects tab 0, mPosition's default.
        // setPosition(1) leaves flags at 1, and the next pass selects tab 1.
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
            // This replaces any pending bit 1, but the & 3 test still fires on 2.
            mDirtyFlags = 2;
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
