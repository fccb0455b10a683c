/*
 * Concrete data binding whose constructor casts slots of a six-entry view array from mapBindings
 * and hands a header, a progress bar and a message text view to AbstractComponentBinding. It
 * clears view tags, registers itself on the root under R.id.dataBinding and requests a first
 * rebind. executeBindings has one effect: it sets progress colour 0 on extraView whenever the
 * dirty flags intersect 0x3.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.elcomplex.tgcustom.R;

import app.ui.binding.AbstractComponentBinding;
import app.ui.adapters.BindingAdapters;

public final class NestedScrollToolbarBindingImpl extends AbstractComponentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.toolbar_component, 3);
    sViewsWithIds.put(R.id.headerDoubleText, 4);
    sViewsWithIds.put(R.id.tv_info_message, 5);
  }

  public long mDirtyFlags = -1L;

  public NestedScrollToolbarBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NestedScrollToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.zalnerix.common.component.HeaderDoubleText) bindings[4]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.extraView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // extraView is cast to ProgressBar here, so it must hold one or this throws
    // ClassCastException. With the flags at 2 from invalidateAll, 2 & 3 = 2 and the colour is set.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor((ProgressBar) this.extraView, 0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
