/*
 * Binds the delete-account screen's button and progress bar to two integers: loadingState tints
 * both views, and buttonState sets the button's text color. Each setter stores its value, sets a
 * dirty bit, notifies listeners through the property's BR id and requests a rebind; setVariable
 * routes the same BR ids to these setters. executeBindings snapshots and clears the bits under the
 * lock and reapplies only what changed, while invalidateAll forces both groups to be reapplied.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DeleteAccountBinding extends DeleteAccountBindingBase {

    /**
     * Slots 3 to 8 are found by view id. Slots 0 to 2 (root, progress bar and button) come from
     * the views' binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means loadingState changed, bit 2 means buttonState changed, and bit 4 means rebind
     * everything. It is guarded by this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frame_loading, 3);
        viewIds.put(R.id.layout_button_delete_account, 4);
        viewIds.put(R.id.toolbar_component, 5);
        viewIds.put(R.id.tv_delete_account_title, 6);
        viewIds.put(R.id.tv_delete_account_message, 7);
        viewIds.put(R.id.sv_content_scroll, 8);
    }

    public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots, one more than the highest index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] viewsVar) {
        super(bindingComponent, root, (CustomButton) viewsVar[2], (FrameLayout) viewsVar[3], (LinearLayout) viewsVar[4], (ProgressBar) viewsVar[1], (ToolbarComponent) viewsVar[5], (TextView) viewsVar[7], (TextView) viewsVar[6]);
        this.svContentScroll = (ScrollView) viewsVar[8];
        // The invalidateAll call below replaces this with 4.
        this.dirtyFlags = -1;
        this.deleteAccountButton.setTag(null);
        ((CoordinatorLayout) viewsVar[0]).setTag(null);
        this.progressBar.setTag(null);
        // Lets a lookup by the root view, such as DataBindingUtil.getBinding, return this binding.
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
        int buttonStateVar = this.buttonState;
        // After setLoadingState alone the flags are 1: 1 & 5 passes and 1 & 6 is 0, so only the
        // button and progress bar tints run. invalidateAll's 4 passes both masks.
        long flag = 6 & dirtyFlagsVar;
        if ((dirtyFlagsVar & 5) != 0) {
            ViewHelpers.setButtonColor(this.deleteAccountButton, loadingStateVar);
            BindingAdapters.setProgressColor(this.progressBar, loadingStateVar);
        }
        if (flag != 0) {
            ViewHelpers.applyTextColor(this.deleteAccountButton, buttonStateVar);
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
    public final void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The field is already updated at this point, so a listener reacting to the notification
        // reads the new value.
        notifyPropertyChanged(BR.loadingState);
        requestRebind();
    }

    @Override
    public final void setButtonState(int buttonState) {
        this.buttonState = buttonState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.buttonState);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast and unboxing mean a null or non-Integer variable throws rather than returning
        // false. Ids other than the two known ones return false.
        if (BR.loadingState == variableId) {
            setLoadingState((Integer) variable);
            return true;
        }
        if (BR.buttonState == variableId) {
            setButtonState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
