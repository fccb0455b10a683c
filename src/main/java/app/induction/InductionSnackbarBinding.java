/*
 * Binds the induction assistant's progress snackbar, whose one dynamic effect is tinting its
 * progress bar with a colour resource. No variables are accepted, so the only dirty bit ever set
 * is the full-rebind bit 2 from invalidateAll. The constructor calls invalidateAll, and an
 * enclosing binding can also call it; executeBindings then tints the bar once per invalidation.
 */
package app.induction;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

public final class InductionSnackbarBinding extends InductionSnackbarBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_induction_assistant_snackbar_close, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        // Slot 3 is mapped but not passed to the base; slots 0 and 1 (root, progress bar) come
        // from binding tags.
        sViewsWithIds.put(R.id.tv_induction_assistant_snackbar_percent, 4);
    }

    public InductionSnackbarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private InductionSnackbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base's order, root first and binding component last; the icon
        // comes from the close-button id and messageText from the percent id.
        super(root, (ImageView) bindings[2], (ProgressBar) bindings[1], (AppCompatTextView) bindings[4], component);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2 and 2 & 3 passes; a later pass with nothing
        // invalidated sees 0 and leaves the tint alone.
        if ((dirtyFlags & 3) != 0) {
            // progress tint lists are only available from API 21
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setProgressTintList(ColorStateList.valueOf(getColorFromResource(this.progressBar, R.color.corporate_color)));
            }
        }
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
