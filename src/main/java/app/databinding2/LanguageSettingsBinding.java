/*
 * Binds the language-picker layout and recolors its save button and progress bar from the two
 * inherited int values. Construction maps the views, passes five of them to LanguageListBinding
 * and schedules a full pass. Each setter ORs in its own dirty bit, and executeBindings reapplies
 * only the colors whose bit, or the full-invalidation bit, is set. setVariable accepts no
 * variable, so values arrive only through the typed setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class LanguageSettingsBinding extends LanguageListBinding {
    /**
     * Assigns layout ids to array slots 3 to 7. Slots 0 to 2 come from binding tags, and all
     * indexes must stay below the array size of 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts as all bits set, so a binding is pending until the constructor's invalidateAll leaves
     * only bit 2.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.appbarlayout, 3);
        VIEW_IDS.put(R.id.toolbar_component, 4);
        VIEW_IDS.put(R.id.recycler_language, 5);
        VIEW_IDS.put(R.id.layout_button_save_language, 6);
        VIEW_IDS.put(R.id.frame_loading, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that both masks in executeBindings include, so it refreshes
            // every color.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size, covering indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1], (FrameLayout) bindings[7], (ProgressBar) bindings[2], (RecyclerView) bindings[5], (ToolbarComponent) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        // Clears the binding tags that mapBindings used to find these views.
        this.saveButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be found from it later.
        root.setTag(R.id.dataBinding, this);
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
        // Both values are read outside the lock. A value written afterwards carries its own dirty
        // bit into the next pass.
        int colorButton = this.primaryValue;
        int textColorButton = this.secondaryValue;
        // Bit 0: primary value, bit 1: secondary value, bit 2: full invalidation.
        long textColorFlags = 6 & pendingFlags;
        // 5 covers bits 0 and 2. For example, after only setSecondaryValue the pending value is 2:
        // 2 & 5 is 0, so the background and progress colors are skipped, while 2 & 6 is 2, so the
        // text color is reapplied.
        if ((5 & pendingFlags) != 0) {
            ViewHelpers.setButtonColor(this.saveButton, colorButton);
            BindingAdapters.setProgressColor(this.progressBar, colorButton);
        }
        if (textColorFlags != 0) {
            ViewHelpers.applyTextColor(this.saveButton, textColorButton);
        }
    }

    @Override
    public void setPrimaryValue(int value) {
        this.primaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // No notifyPropertyChanged here; only the views are refreshed, and listeners on this
        // binding hear nothing.
        requestRebind();
    }

    @Override
    public void setSecondaryValue(int value) {
        this.secondaryValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so a generic setVariable call cannot set either color here;
        // setPrimaryValue and setSecondaryValue are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this is never asked to trigger a rebind.
        return false;
    }
}
