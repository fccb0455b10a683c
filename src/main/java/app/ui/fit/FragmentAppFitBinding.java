/*
 * Data binding for a screen with a toolbar, double header, title and description text, a response
 * card and an included permission snackbar. The constructor maps eight views and hands them to
 * AppFitBindingBase; setTextColor and invalidateAll set bits in dirtyFlags and request a rebind,
 * and executeBindings clears the flags under the lock, applies only what they mark, and always
 * passes on to the included binding.
 */
package app.ui.fit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SnackbarPermissionBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public final class FragmentAppFitBinding extends AppFitBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags;

    static {
        // Slot 1, the CoordinatorLayout, includes the snackbar_permission layout, whose binding
        // lands in slot 3 of the eight-slot array.
        ViewDataBinding.IncludedLayouts cVar = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = cVar;
        cVar.setIncludes(1, new String[]{"snackbar_permission"}, new int[]{3}, new int[]{R.layout.snackbar_permission});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 4);
        sparseIntArray.put(R.id.header_double_text, 5);
        sparseIntArray.put(R.id.tv_app_fit_description, 6);
        sparseIntArray.put(R.id.btn_app_fit_response_positive, 7);
    }

    public FragmentAppFitBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdsMap));
    }

    private FragmentAppFitBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[2], (CardView) objArr[7], (HeaderDoubleText) objArr[5], (SnackbarPermissionBinding) objArr[3], (ToolbarComponent) objArr[4], (TextView) objArr[6]);
        // -1 marks every bit dirty until invalidateAll narrows it to 4.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ((NestedScrollView) objArr[0]).setTag(null);
        ((CoordinatorLayout) objArr[1]).setTag(null);
        SnackbarPermissionBinding snack_bar_permission = this.snackbarBinding;
        if (snack_bar_permission != null) {
            snack_bar_permission.B0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = this.textColor;
        // Bit 2 comes from setTextColor and bit 4 from invalidateAll, so either reapplies the
        // color; after setTextColor alone j is 2, and 2 & 6 is 2, nonzero.
        if ((j & 6) != 0) {
            this.titleText.setTextColor(i);
        }
        this.snackbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included snackbar binding reports
            // pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.snackbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.snackbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setTextColor(int i) {
        this.textColor = i;
        synchronized (this) {
            // OR keeps a pending 4 from invalidateAll, so 4 | 2 = 6 still forces the color.
            this.dirtyFlags |= 2;
        }
        V();
        requestRebind();
    }
}
