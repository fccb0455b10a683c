/*
 * Wires the workout details layout by mapping six slots. It turns slot 2 into a CardRowBinding
 * after checking each child view of the button row, and passes the other slots to the superclass.
 * The tint arrives through setIndex, or through setVariable with BR.index. It sets dirty bit 1,
 * notifies observers of the index property and requests a rebind. executeBindings then clears the
 * flags under the lock and colours the progress bar through BindingAdapters.setProgressColor.
 * invalidateAll reaches the same path through bit 2.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import app.ui.binding.CardRowBinding;
import com.proyecto.elcomplex.tgcustom.R;

public final class ExerciseDetailsListBindingImpl extends ExerciseDetailsListBinding {

    public static final SparseIntArray sViewsWithIds;


    /**
     * Starts with every bit set, so a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ExerciseDetailsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root CoordinatorLayout, 1 is the progress bar, and 2 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ExerciseDetailsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
        // bindButtonContainer runs before the superclass constructor, so a missing button child
        // throws before any field is assigned.
        super(bindingComponent, root, bindButtonContainer(v[2]), (FrameLayout) v[5],
                (ProgressBar) v[1], (RecyclerView) v[4], (SwipeRefreshLayout) v[3]);

        ((CoordinatorLayout) v[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included button row; a missing child view fails with its resource name.
    private static CardRowBinding bindButtonContainer(Object o) {
        // A null slot gives a null row instead of an error, which is why cardButtons is nullable.
        if (o == null) {
            return null;
        }
        View container = (View) o;
        // missingId is advanced before each lookup, so on failure it names the first id not found.
        // For example, if both cards are found but iv_icon_button_cancel is not, the throw reports
        // iv_icon_button_cancel.
        int missingId = R.id.btn_canceled;
        CardView cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.btn_canceled);
        if (cancelButton != null) {
            missingId = R.id.btn_completed;
            CardView completeButton = androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.btn_completed);
            if (completeButton != null) {
                missingId = R.id.iv_icon_button_cancel;
                // The icon and text views are only checked for presence; only the container and
                // the two cards are passed to CardRowBinding.
                if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.iv_icon_button_cancel) != null) {
                    missingId = R.id.iv_icon_button_completed;
                    if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.iv_icon_button_completed) != null) {
                        missingId = R.id.tv_text_button_icon_cancel;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.tv_text_button_icon_cancel) != null) {
                            missingId = R.id.tv_text_button_icon_completed;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(container, R.id.tv_text_button_icon_completed) != null) {
                                return new CardRowBinding((LinearLayout) container, cancelButton, completeButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id for the error
        // message.
        String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.swipe_refresh_exercise_details, 3);
        sViewsWithIds.put(R.id.recycler_workout_details, 4);
        sViewsWithIds.put(R.id.frame_loading, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Despite its name, count holds the tint colour.
        int count = this.tintColor;
        // setIndex sets bit 1 and invalidateAll sets bit 2, and both fall inside mask 3; for
        // example, flags of 1 give 1 & 3 = 1, so the progress bar is recoloured.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setProgressColor(progressBar, count);
        }
    }

    @Override
    public final void setIndex(int Index) {
        tintColor = Index;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Only observers of the index property are notified, not every property.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.index);
        super.requestRebind();
    }

    /** The list's state is not bound in this layout; only the tint is. */
    @Override
    public final void setState(int state) {
        // No dirty bit is set and no rebind is requested, so the views do not change.
        this.state = state;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.index == variableId) {
            // The cast unboxes the value; a null or non-Integer argument throws.
            setIndex((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever needs a rebind.
        return false;
    }
}
