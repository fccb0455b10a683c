/*
 * Binds the workout list screen that has a finish button. Seven slots feed ListBaseBinding with
 * the button, two frames, the progress bar, the list and the refresh layout. sizeValue colours the
 * button and the progress bar, while colorValue colours the button text. Each setter stores its
 * value, sets its own dirty bit (2 or 1), notifies observers and requests a rebind. invalidateAll
 * sets bit 4, which both masks in executeBindings include, so a full pass redraws everything.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import app.ui.support.ViewHelpers;

public final class ExerciseWorkoutBindingImpl extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so both branches of executeBindings count as pending at first.
     */
    public long mDirtyFlags = -1L;

    public ExerciseWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is the progress bar, 2 is the button, and 3 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ExerciseWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (CustomButton) v[2], (FrameLayout) v[5],
                (FrameLayout) v[6], (ProgressBar) v[1], (RecyclerView) v[4],
                (SwipeRefreshLayout) v[3]);

        this.button.setTag(null);
        ((CoordinatorLayout) v[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both 6L and 5L, so one full pass redoes the button, progress and
            // text colours.
            mDirtyFlags = 4L;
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
        sViewsWithIds.put(R.id.swipe_refresh_exercise, 3);
        sViewsWithIds.put(R.id.recycler_workout, 4);
        sViewsWithIds.put(R.id.frame_loading, 5);
        sViewsWithIds.put(R.id.layout_button_finish_workout, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With flags of 2 after setSizeValue alone, 2 & 6 = 2 runs the button and progress branch
        // while 2 & 5 = 0 skips the text colour.
        int index = this.sizeValue;
        int count = this.colorValue;
        // Bit 2 comes from setSizeValue and bit 4 from invalidateAll; both the button colour and the
        // progress colour use sizeValue.
        if ((dirtyFlags & 6L) != 0L) {
            ViewHelpers.setButtonColor(button, index);
            BindingAdapters.setProgressColor(progressBar, index);
        }
        // Bit 1 comes from setColorValue; only the text colour reads colorValue.
        if ((dirtyFlags & 5L) != 0L) {
            ViewHelpers.applyTextColor(button, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so the values arrive only through setSizeValue and
        // setColorValue.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSizeValue(int Index) {
        // The value is stored before the dirty bit is set, so the requested pass reads the new
        // value.
        sizeValue = Index;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // notifyChange tells observers that every property changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setColorValue(int Count) {
        // Bit 1 triggers only the text colour branch; for example, flags of 1 give 1 & 5 = 1 but 1
        // & 6 = 0.
        colorValue = Count;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }
}
