/*
 * Binds a layout holding a RecyclerView, a loading frame and a progress bar, re-running a
 * progress-colour adapter whenever its integer position variable changes. The constructor maps the
 * tagged and id-listed views into a four-slot array, hands three of them to LoadingListBinding,
 * then schedules a full first pass. setPosition or setVariable marks bit 0 dirty, and
 * executeBindings drains the flags and applies the colour to loadingBar.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public final class ProfessionalChatBinding extends LoadingListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 0: position changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    static {
        // Slots 0 and 1 are absent here because mapBindings finds the root and the progress bar
        // through their layout binding tags; only the views listed here are looked up by id.
        viewIdMap.put(R.id.rv_professional_for_new_chat, 2);
        viewIdMap.put(R.id.frame_loading, 3);
    }

    public ProfessionalChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ProfessionalChatBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]
        );

        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read, for the root on the line above and for
        // the progress bar here.
        loadingBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.position);
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.position == variableId) {
            // Unboxes the variable: a non-Integer throws ClassCastException and null throws
            // NullPointerException. Any other variable id returns false below.
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;

        if ((dirtyFlags & 0x3L) != 0) {
            // With the mask 0x3, a fresh binding (flags 2) and a position change (bit 1 set) both
            // pass the position to setProgressColor.
            adapters.BindingAdapters.setProgressColor(this.loadingBar, position);
        }
    }

}
