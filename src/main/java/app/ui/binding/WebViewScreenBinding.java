/*
 * Concrete web-view screen binding with a ConstraintLayout root, an app bar, a toolbar and a
 * WebView. It hands the progress bar, toolbar and WebView to WebViewToolbarBinding and tints the
 * progress bar with the color value. setColor sets bit 1, invalidateAll sets bit 2, and
 * executeBindings consumes both under the lock.
 */
package app.ui.binding;

import com.proyecto.elcomplex.tgcustom.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;

public final class WebViewScreenBinding extends WebViewToolbarBinding {

    // views
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 0 and 1, the root and the progress bar, are not in this table; mapBindings
        // allocates five slots.
        viewIds.put(R.id.appbarlayout, 2);
        viewIds.put(R.id.toolbar_component, 3);
        viewIds.put(R.id.webview, 4);
    }

    // data
    public long dirtyFlags = -1;

    public WebViewScreenBinding(DataBindingComponent dbc, View root) {
        this(dbc, root, ViewDataBinding.mapBindings(dbc, root, 5, null, viewIds));
    }

    private WebViewScreenBinding(DataBindingComponent dbc, View root, Object[] myIds) {
        super(dbc, root, (ProgressBar) myIds[1], (ToolbarComponent) myIds[3], (WebView) myIds[4]);

        final AppBarLayout appbarlayout = (AppBarLayout) myIds[2];

        ((ConstraintLayout) myIds[0]).setTag(null);
        // Clears the binding tags of the two tag-mapped views before the binding registers itself
        // on the root.
        this.progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final int color = this.color;
        // Mask 3 covers both bits, so the first pass after construction (flags 2) and each
        // setColor (flags 1) reach setProgressColor. Two setColor calls before the pass apply only
        // the last value.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, color);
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
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.color == variableId) {
            // Unboxes the value, so a null or non-Integer argument throws.
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
