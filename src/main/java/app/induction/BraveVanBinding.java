/*
 * Binds the induction assistant list screen, including the snackbar layout it embeds through an
 * include. The constructor maps eleven view slots, stores the included layout's binding in slot 4
 * and registers it as a contained binding. invalidateAll, hasPendingBindings and executeBindings
 * each reach into that child, so the list and the snackbar are invalidated, checked and bound
 * together. The text colour tints the title, button and progress bar, while the button tint
 * recolours only the button text.
 */
package app.induction;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class BraveVanBinding extends AssistantListBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    public final ProgressBar progressBar;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 0 (the root) and its binding is stored in slot 4, which the
        // constructor casts to InductionSnackbarBindingBase.
        includedLayouts.setIncludes(0, new String[]{"snackbar_induction_assistant_progress"}, new int[]{4}, new int[]{R.layout.snackbar_induction_assistant_progress});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.header_assistant_induction_assistant_list, 5);
        viewIndexMap.put(R.id.tv_induction_assistant_title, 6);
        viewIndexMap.put(R.id.tv_induction_assistant_description, 7);
        viewIndexMap.put(R.id.layout_content, 8);
        viewIndexMap.put(R.id.rv_induction_assistant, 9);
        // Slots 1 to 3 (button, title, progress bar) are found through binding tags instead.
        viewIndexMap.put(R.id.progressBar_loading, 10);
    }

    public BraveVanBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 11, includedLayouts, viewIndexMap));
    }

    private BraveVanBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatTextView) bindings[2], (CustomButton) bindings[1], (HeaderAssistant) bindings[5], (LinearLayout) bindings[8], (FrameLayout) bindings[10], (RecyclerView) bindings[9], (InductionSnackbarBindingBase) bindings[4]);
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // This field is separate from the base's progressFrame (slot 10); it holds slot 3 and is
        // the bar tinted in executeBindings.
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setContainedBinding(this.snackbarBinding);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own bits, so a pending change in the
        // snackbar alone still reports true.
        if (this.snackbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 8, which passes both masks in executeBindings.
            this.dirtyFlags = 8;
        }
        // The child is invalidated too, so a full rebind here also re-applies the snackbar's
        // progress tint.
        this.snackbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonTint = this.buttonTint;
        int textColor = this.textColor;
        // flag 2: button tint changed, flag 4: text color changed, flag 8: full rebind
        long j = dirtyFlags & 10;
        // Example: setButtonTint alone gives flags 2, so 2 & 12 is 0 and only the button text
        // changes; setTextColor gives 4, which passes this mask but not 4 & 10.
        if ((dirtyFlags & 12) != 0) {
            this.title.setTextColor(textColor);
            ViewHelpers.setButtonColor(this.button, textColor);
            BindingAdapters.setProgressColor(this.progressBar, textColor);
        }
        if (j != 0) {
            ViewHelpers.applyTextColor(this.button, buttonTint);
        }
        // Flushes the child binding in the same pass, so the snackbar never lags behind this view
        // (executeBindingsOn: the child's own executePendingBindings hands back to this container, which
        // is mid-execution and so requests another frame, every frame).
        executeBindingsOn(this.snackbarBinding);
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Only the textColor property is reported to listeners, not every property.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.textColor);
        requestRebind();
    }

    @Override
    public final void setButtonTint(int buttonTint) {
        this.buttonTint = buttonTint;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.buttonTint);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.textColor == variableId) {
            // The Integer cast unboxes, so a null value throws NullPointerException.
            setTextColor((Integer) variable);
            return true;
        }
        if (com.proyecto.elcomplex.tgcustom.BR.buttonTint == variableId) {
            setButtonTint((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
