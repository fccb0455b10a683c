/*
 * Concrete button-header binding whose root is a CoordinatorLayout holding a nested scroll view.
 * It maps the inflated views into a slot array, hands four of them to ButtonHeaderBinding, and
 * colors the button: primary color for the background, secondary color for the text. Setters only
 * record a dirty bit and schedule a rebind; executeBindings later takes and clears the bits under
 * the lock and updates only what changed.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

import app.ui.support.ViewHelpers;

public final class ButtonHeaderScrollBinding extends ButtonHeaderBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1, the root and
        // the button, are not in this table; their binding tags are cleared in the constructor.
        viewIds.put(R.id.nestedScrollView, 2);
        viewIds.put(R.id.toolbar_component, 3);
        viewIds.put(R.id.headerDoubleText, 4);
        viewIds.put(R.id.tv_info_message, 5);
        viewIds.put(R.id.trainigymLabel, 6);
    }

    // data
    public long dirtyFlags = -1;

    public ButtonHeaderScrollBinding(DataBindingComponent bindingConfig, View root) {
        this(bindingConfig, root, ViewDataBinding.mapBindings(bindingConfig, root, 7, null, viewIds));

    }

    private ButtonHeaderScrollBinding(DataBindingComponent bindingConfig, View root, Object[] myIds) {
        super(bindingConfig, root, (CustomButton) myIds[1], (HeaderDoubleText) myIds[4], (ToolbarComponent) myIds[3],
                (TextView) myIds[5]);

        final CustomButton newButton = (CustomButton) myIds[1];
        final HeaderDoubleText newDoubleHeader = (HeaderDoubleText) myIds[4];
        final NestedScrollView scrollView = (NestedScrollView) myIds[2];
        final ToolbarComponent toolbar = (ToolbarComponent) myIds[3];
        final TrainigymLabel label = (TrainigymLabel) myIds[6];

        button.setTag(null);
        ((CoordinatorLayout) myIds[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Replaces the all-ones initial flags with the full-refresh bit, so the first
        // executeBindings applies both colors.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing happen in one locked step, so a setter running meanwhile sets its
        // bit afresh for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final int primaryColor = this.primaryColor;
        final int secondaryColor = this.secondaryColor;
        // Bits are 1 for primary color, 2 for secondary color and 4 for full refresh. Mask 5 means
        // primary or refresh, and mask 6 means secondary or refresh. After setPrimaryColor the
        // flags are 1: 1&5=1 and 1&6=0, so only the background changes. The flags 4 from
        // invalidateAll update both.
        final long buttonBg = dirtyFlags & 5;
        final long buttonTextColor = dirtyFlags & 6;

        if (buttonBg != 0) {
            ViewHelpers.setButtonColor(this.button, primaryColor);
        }

        if (buttonTextColor != 0) {
            ViewHelpers.applyTextColor(this.button, secondaryColor);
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
            // Overwrites rather than ORs, since the refresh bit already covers both masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setPrimaryColor(int color) {
        this.primaryColor = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryColor);
        // Only schedules executeBindings. Several setter calls before it runs collapse into one
        // pass with their bits ORed.
        requestRebind();
    }

    @Override
    public final void setSecondaryColor(int color) {
        this.secondaryColor = color;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryColor);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.primaryColor == variableId) {
            setPrimaryColor((Integer) variable);
            return true;
        }
        if (BR.secondaryColor == variableId) {
            setSecondaryColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
