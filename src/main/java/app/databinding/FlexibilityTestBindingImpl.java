/*
 * Backs the flexibility test binding. The constructor maps four views from the layout, clears
 * their tags, registers itself on the root and marks everything dirty. Progress flows from
 * setProgress into the inherited field, a dirty bit and a rebind request. executeBindings later
 * reads the field and hands it to BindingAdapters.bindProgressBar; bit 0x1 means progress changed
 * and bit 0x2 means a full refresh.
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

public final class FlexibilityTestBindingImpl extends FlexibilityTestBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Every bit starts dirty; invalidateAll in the constructor sets it to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    VIEWS_WITH_IDS.put(R.id.rv_flexibility_test, 2);
    VIEWS_WITH_IDS.put(R.id.frame_loading, 3);
  }

  public FlexibilityTestBindingImpl(DataBindingComponent library, View root) {
    // Four slots: the root at 0, the progress bar at 1, and the ids listed above at 2 and 3.
    this(library, root, ViewDataBinding.mapBindings(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private FlexibilityTestBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Clears the tag used to locate the view during mapping.
    this.progressBar.setTag(null);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // Any set bit in the mask runs the adapter, so a full refresh reapplies the stored progress
    // even if setProgress was never called.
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
      // The OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
      // executeBindings.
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
