/*
 * Binds the assistant settings layout and keeps its progress bar and switch colored from one
 * integer state. The constructor maps the layout's views into an array, hands four of them to
 * ToggleSettingsBinding and marks everything dirty. After that, setLoadingState (or setVariable)
 * records a dirty bit and schedules a rebind, and executeBindings consumes the bits and calls the
 * color helpers. Every read and write of dirtyFlags happens under the instance lock, so a setter
 * and a pending pass never see a half-updated bit set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class AssistantConfigBinding extends ToggleSettingsBinding {
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 are absent because mapBindings
     * fills those from the views' binding tags. Each index here must be distinct and below the
     * array size of 10.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with bit 1 alone.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.appbarlayout, 3);
        VIEW_IDS.put(R.id.toolbar_component, 4);
        VIEW_IDS.put(R.id.layout_title, 5);
        VIEW_IDS.put(R.id.tv_settings_title_data_download, 6);
        VIEW_IDS.put(R.id.tv_settings_assistant_config, 7);
        VIEW_IDS.put(R.id.txt_assistant_config_message, 8);
        VIEW_IDS.put(R.id.frame_loading, 9);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 1 by itself makes executeBindings redo both colors, the
            // same as a state change.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public AssistantConfigBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, one slot for each index from 0 to 9 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private AssistantConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[9], (ProgressBar) bindings[2], (CustomCompactSwitch) bindings[1], (ToolbarComponent) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[7];
        TextView textView = (TextView) bindings[6];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[8];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.compactSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the switch and progress bar get colored even if
        // setLoadingState is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released. A newer value written meanwhile also sets its own dirty
        // bit, so a later pass applies it.
        int i = this.loadingState;
        // Bit 0: loading state changed, bit 1: full invalidation.
        if ((pendingFlags & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, i);
            ViewHelpers.applySwitchColor(this.compactSwitch, i);
        }
    }

    @Override
    public void setLoadingState(int value) {
        // The value is stored before the dirty bit is set, so whichever pass consumes the bit
        // reads it.
        this.loadingState = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loadingState);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.loadingState == variableId) {
            // The argument is unboxed, so null or a non-Integer throws instead of returning false.
            setLoadingState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (ROOT_FLAG is 0), so a field change never triggers a
        // rebind.
        return false;
    }
}
