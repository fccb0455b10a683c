/*
 * Binds the reservations list screen: a progress bar, a notice text and a RecyclerView, with one
 * bound int, itemState. setItemState or setVariable stores the value, sets dirty bit 1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock and passes the
 * state to BindingAdapters.setProgressColor when bit 1 or the refresh-all bit 2 is set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

import adapters.BindingAdapters;

public final class ReservationsBinding extends ReservationsBindingBase {
    /**
     * Ids map to slots 2 through 5; slots 0 (the root RelativeLayout) and 1 (the progress bar)
     * come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.frame_loading, 3);
        sparseIntArray.put(R.id.tv_notify_message, 4);
        sparseIntArray.put(R.id.rv_my_reservations, 5);
    }

    public ReservationsBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root, the progress bar, and the four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_INDEXES));
    }

    private ReservationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the progress bar, 5 the list and 4 the notice text; each cast must match the
        // view at that slot or construction throws.
        super(bindingComponent, view, (ProgressBar) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // The tagged views' binding tags are cleared once mapping has used them.
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the refresh-all bit 2, so the first pass colors the bar
        // from the default itemState of 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a concurrent setter's bit is
            // kept for the next pass rather than lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int state = this.itemState;
        // After setItemState(2) the flags are 1, and 1 & 3 = 1, so the color is applied; if
        // nothing is pending the flags are 0 and the bar is not touched.
        if ((dirty & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, state);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.bindings.ReservationsBindingBase
    public final void setItemState(int itemState) {
        // The value is stored before it is marked dirty, so the next executeBindings reads the new
        // state.
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.itemState);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the itemState id is handled and other ids return false. The value must be an
        // Integer; null throws NullPointerException on unboxing.
        if (com.proyecto.elcomplex.tgcustom.BR.itemState == variableId) {
            setItemState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
