/*
 * Concrete CardSwitchBinding for a selector whose root is a CoordinatorLayout. Slot 2 of the
 * mapped view array becomes the card, and slot 1, a CustomProgressBar, becomes switchView. The
 * layout exposes no variables, so its only work is to reset the progress bar's custom color
 * whenever a full refresh is requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomProgressBar;

public final class CustomSelectorBinding extends CardSwitchBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 0 and 1, the root and the progress bar, are not in this table; their binding tags
        // are cleared in the constructor.
        viewIds.put(R.id.btn_selector_custom, 2);
        viewIds.put(R.id.tv_name_selector_custom, 3);
        viewIds.put(R.id.bg_btn_selector_custom, 4);
    }

    // data
    public long dirtyFlags = -1;

    public CustomSelectorBinding(DataBindingComponent bindingConfig, View root) {
        this(bindingConfig, root, ViewDataBinding.mapBindings(bindingConfig, root, 5, null, viewIds));
    }

    private CustomSelectorBinding(DataBindingComponent bindingConfig, View root, Object[] myIds) {
        super(bindingConfig, root, (MaterialCardView) myIds[2], (CustomProgressBar) myIds[1]);

        final FrameLayout bgBtnSelectorCustom = (FrameLayout) myIds[4];
        final MaterialCardView newCard = (MaterialCardView) myIds[2];
        final CustomProgressBar newSwitch = (CustomProgressBar) myIds[1];
        final TextView tvNameSelectorCustom = (TextView) myIds[3];

        ((CoordinatorLayout) myIds[0]).setTag(null);

        // switchView holds the CustomProgressBar from slot 1, which executeBindings casts back to
        // that type.
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // In this class only invalidateAll sets a bit, 0x2. So 2&3=2 runs this block after each
        // invalidateAll, and nothing else reaches it.
        if ((dirtyFlags & 3) != 0) {
            final CustomProgressBar view = (CustomProgressBar) this.switchView;

            view.setCustomColor(0);
            view.applyCustomColor();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
