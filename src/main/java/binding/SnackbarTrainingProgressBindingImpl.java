/*
 * Binds the training progress snackbar layout. It maps five slots and passes the close icon (slot
 * 2), the progress bar (slot 1) and the percent text (slot 4) to the superclass. There are no
 * variables or setters. The dirty flags are set only at construction (every bit) and by
 * invalidateAll (bit 2). executeBindings clears them and re-applies the same progress tint on each
 * pass.
 */
package binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class SnackbarTrainingProgressBindingImpl extends SnackbarTrainingProgressBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public SnackbarTrainingProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the progress bar, and 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SnackbarTrainingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(root, (ImageView) v[2], (ProgressBar) v[1], (AppCompatTextView) v[4], bindingComponent);

        ((ConstraintLayout) v[0]).setTag(null);
        // The root and the progress bar are the views found through layout binding tags, so their
        // tags are cleared here.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_snackbar_training_progress_close, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.snackbar_training_progress_percent, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // setProgressTintList needs API 21, so on older devices the flags are still cleared but no
        // tint is applied.
        if ((dirtyFlags & 3L) != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The progress fill is tinted with the app's corporate colour, so the share done
            // shows on the bar as well as in the percent text.
            this.progressBar.setProgressTintList(ColorStateList.valueOf(getColorFromResource(this.progressBar, R.color.corporate_color)));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; the only binding is the fixed resource colour.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
