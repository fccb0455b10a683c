/*
 * Binds a screen's action button and progress bar to two integer color values: the first tints the
 * button and the progress bar, and the second sets the button's text color. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock and reapplies only the views whose bit is set. The
 * constructor maps the layout's views, clears their binding tags and calls invalidateAll, so the
 * first pass applies both values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DataDownloadSettingsBinding extends ButtonSettingsBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills, covering slots 3 to 7. Slots 0
     * to 2 (root, button and progress bar) are filled from the views' binding tags instead.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means primaryValue changed, bit 2 means secondaryValue changed, and bit 4 means rebind
     * everything. It is read and written only under this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbarlayout, 3);
        viewIds.put(R.id.toolbar_component, 4);
        viewIds.put(R.id.tv_settings_data_donwload_title, 5);
        viewIds.put(R.id.tv_settings_data_download_generic_text_message, 6);
        viewIds.put(R.id.frame_loading, 7);
    }

    public DataDownloadSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DataDownloadSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] viewsVar) {
        super(bindingComponent, root, (CustomButton) viewsVar[1], (FrameLayout) viewsVar[7], (ProgressBar) viewsVar[2], (ToolbarComponent) viewsVar[4]);
        // Views mapped by id without a field of their own; the casts still check their types.
        AppBarLayout appBarLayoutVar = (AppBarLayout) viewsVar[3];
        TextView titleTextVar = (TextView) viewsVar[5];
        TextView messageTextVar = (TextView) viewsVar[6];
        // The invalidateAll call at the end of the constructor replaces this with 4.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        ((RelativeLayout) viewsVar[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsVar;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a setter that runs after this
            // snapshot leaves its bit set for the next pass instead of losing it.
            dirtyFlagsVar = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryValueVar = this.primaryValue;
        int secondaryValueVar = this.secondaryValue;
        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4, so a full invalidate (4)
        // passes both tests. After only setSecondaryValue the flags are 2: 2 & 5 is 0 and 2 & 6 is
        // 2, so only the text color is reapplied.
        long flag = 6 & dirtyFlagsVar;
        if ((dirtyFlagsVar & 5) != 0) {
            ViewHelpers.setButtonColor(this.actionButton, primaryValueVar);
            BindingAdapters.setProgressColor(this.progressBar, primaryValueVar);
        }
        if (flag != 0) {
            ViewHelpers.applyTextColor(this.actionButton, secondaryValueVar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
    public final void setPrimaryValue(int primaryValue) {
        this.primaryValue = primaryValue;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void setSecondaryValue(int secondaryValue) {
        this.secondaryValue = secondaryValue;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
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
