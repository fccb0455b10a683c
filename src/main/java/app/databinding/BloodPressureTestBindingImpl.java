package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * Generated binding for the blood pressure test screen; bit 0x1 flags a progress change, 0x2 a
 * full rebind.
 */
public final class BloodPressureTestBindingImpl extends BloodPressureTestBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * All bits dirty until invalidateAll in the constructor narrows them to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    // Slots 2 and 3 come from ids; slot 0 (root) and slot 1 (progress bar) come from tags.
    VIEWS_WITH_IDS.put(R.id.rv_blood_pressure_test, 2);
    VIEWS_WITH_IDS.put(R.id.frame_loading, 3);
  }

  public BloodPressureTestBindingImpl(DataBindingComponent library, View root) {
    // Four slots: root, progress bar, list, loading frame.
    this(library, root, ViewDataBinding.mapBindings(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private BloodPressureTestBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    // The progress bar was tagged as a bound view; clearing the tag keeps it from being treated as
    // one again.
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

    // Reading and zeroing under the lock keeps a concurrent setProgress from being dropped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // Either a progress change or a full rebind pushes the current value to the bar.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor(progressBar, progress);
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
    // Listeners are notified first, then the rebind is scheduled.
    notifyChange();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The progress has no BR id of its own: it is set with setProgress.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields (the base passes 0 of them).
    return false;
  }
}
