/*
 * Binds the settings menu layout: fourteen settings buttons, a toolbar, an app version label, a
 * loading frame and a progress bar, of which only the progress bar follows a variable.
 * setLoadingState stores the color, sets dirty bit 1, notifies listeners through BR.loadingState
 * and requests a rebind. executeBindings snapshots and clears the bits under the lock and tints
 * the progress bar. The buttons and labels are only mapped into fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;
import com.zalnerix.settings.component.ButtonSettings;

public final class SettingsBinding extends SettingsBindingBase {
    /**
     * Slots 2 to 19 are found by id, while slot 0 (root) and slot 1 (progress bar) come from
     * binding tags, giving 20 slots in all.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_component, 2);
        viewIds.put(R.id.btn_settings_personal_information, 3);
        viewIds.put(R.id.btn_settings_access_information, 4);
        viewIds.put(R.id.btn_facial_id, 5);
        viewIds.put(R.id.btn_settings_notification_notice, 6);
        viewIds.put(R.id.btn_settings_change_language, 7);
        viewIds.put(R.id.btn_settings_bascule_config, 8);
        viewIds.put(R.id.btn_settings_assistant_config, 9);
        viewIds.put(R.id.btn_settings_frecuent_questions, 10);
        viewIds.put(R.id.btn_settings_terms_of_use, 11);
        viewIds.put(R.id.btn_settings_privacy_policy, 12);
        viewIds.put(R.id.btn_settings_unlink_google_fit, 13);
        viewIds.put(R.id.btn_settings_data_download, 14);
        viewIds.put(R.id.btn_settings_delete_account, 15);
        viewIds.put(R.id.btn_settings_sign_off, 16);
        viewIds.put(R.id.tv_settings_app_version, 17);
        viewIds.put(R.id.iv_settings_trainigym_label, 18);
        viewIds.put(R.id.frame_loading, 19);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] viewsVar) {
        // The arguments follow SettingsBindingBase's parameter order, not slot order; for example,
        // slot 5 (btn_facial_id) goes first, to facialIdButton. Because every button has the same
        // type, reordering either side swaps buttons without any compile error.
        super(bindingComponent, root, (ButtonSettings) viewsVar[5], (ButtonSettings) viewsVar[4], (ButtonSettings) viewsVar[9], (ButtonSettings) viewsVar[8], (ButtonSettings) viewsVar[7], (ButtonSettings) viewsVar[14], (ButtonSettings) viewsVar[15], (ButtonSettings) viewsVar[10], (ButtonSettings) viewsVar[6], (ButtonSettings) viewsVar[3], (ButtonSettings) viewsVar[12], (ButtonSettings) viewsVar[16], (ButtonSettings) viewsVar[11], (ButtonSettings) viewsVar[13], (FrameLayout) viewsVar[19], (ProgressBar) viewsVar[1], (ToolbarComponent) viewsVar[2], (TextView) viewsVar[17]);
        // Mapped by id without a field of its own; the cast still checks its type.
        TrainigymLabel trainigymLabelVar = (TrainigymLabel) viewsVar[18];
        // The invalidateAll call below replaces this with 2.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) viewsVar[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsVar;
        synchronized (this) {
            dirtyFlagsVar = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingStateVar = this.loadingState;
        // Bit 1 (a setter call) or bit 2 (invalidateAll) each reapply the progress bar color.
        if ((dirtyFlagsVar & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, loadingStateVar);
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
            // Sets bit 2 alone, which mask 3 catches on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loadingState);
        requestRebind();
    }
}
