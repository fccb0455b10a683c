/*
 * Implements the Cooper test binding by locating its views once with mapBindings and pushing
 * progress into the progress bar through a dirty-flag cycle. setProgress stores the value, raises
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then calls BindingAdapters.bindProgressBar if either bit was
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

public final class CooperTestBindingImpl extends CooperTestBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots 2 and 3 of the bindings array come from these ids; slot 0 is the root and slot 1 the
    // progress bar.
    VIEWS_WITH_IDS.put(R.id.rv_cooper_test, 2);
    VIEWS_WITH_IDS.put(R.id.frame_loading, 3);
  }

  public CooperTestBindingImpl(DataBindingComponent library, View root) {
    this(library, root, ViewDataBinding.mapBindings(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private CooperTestBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    // Lets the binding be retrieved later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Applies the pending changes to the bound views.
   */
  @Override
  public final void executeBindings() {

    long dirtyFlags;

    synchronized (this) {
      // Taking the flags and zeroing them in one locked step means a setProgress during binding
      // sets 0x1 again and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // Example: invalidateAll gives 0x2, a later setProgress makes it 0x3, and one pass applies the
    // latest progress once.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindProgressBar(progressBar, progress);
    }
  }

  // Whether a change is still waiting to be bound.
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  // Marks every binding as dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setProgress(int progress) {

    super.progress = progress;

    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
