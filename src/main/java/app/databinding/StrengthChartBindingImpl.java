/*
 * Binds the strength chart layout. The constructor maps ten view slots, stores them through the
 * base constructor and marks the binding invalid. executeBindings then selects the first tab. With
 * no variables and no setter, invalidateAll is the only trigger, so each pass puts the tabs at
 * index 0.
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

public final class StrengthChartBindingImpl extends StrengthChartBinding {

    /**
     * Fills slots 2 to 9 of the array of 10 that mapBindings returns. Slot 0 is the root
     * LinearLayout and slot 1 is the TabLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_assistant, 2);
        sViewsWithIds.put(R.id.tv_health_test_title, 3);
        sViewsWithIds.put(R.id.tv_health_test_not_data, 4);
        sViewsWithIds.put(R.id.layout_graph, 5);
        sViewsWithIds.put(R.id.line_chart_strength_info, 6);
        sViewsWithIds.put(R.id.ly_legend, 7);
        sViewsWithIds.put(R.id.tv_legend_repetitions, 8);
        sViewsWithIds.put(R.id.tv_legend_weight, 9);
    }

    public long mDirtyFlags;

    public StrengthChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StrengthChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (tv_legend_weight) is passed as the legend title. Slots 5 and 8 are not passed to
        // the base.
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (HeaderAssistant) bindings[2],
                (LineChartExt) bindings[6],
                (LinearLayout) bindings[7],
                (TabLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[9]
        );

        // Starts with all bits set until invalidateAll below replaces them with 2.
        mDirtyFlags = -1;
        rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        // Taking and clearing the flags under the lock means a later invalidateAll schedules a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets flags here, and it sets them to 2. This test therefore passes
        // whenever a rebind was requested, and it binds index 0 each time.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setTabSelection(tabLayout, 0);
            BindingAdapters.setTabIndicator(tabLayout, 0);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables: the tabs are bound at index 0.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
