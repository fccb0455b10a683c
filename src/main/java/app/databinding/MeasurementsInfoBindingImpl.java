package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * Generated binding for the measurements info screen; 0x1 flags a progress change, 0x2 a full
 * rebind.
 */
public final class MeasurementsInfoBindingImpl extends MeasurementsInfoBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * All bits dirty until invalidateAll in the constructor sets them to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    // Ids fill slots 2 and 3; the root and progress bar come from tags.
    VIEWS_WITH_IDS.put(R.id.rv_measurements_info, 2);
    VIEWS_WITH_IDS.put(R.id.frame_loading, 3);
  }

  public MeasurementsInfoBindingImpl(DataBindingComponent library, View root) {
    // Four slots: root, progress bar, list, loading frame.
    this(library, root, ViewDataBinding.mapBindings(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private MeasurementsInfoBindingImpl(DataBindingComponent library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Clears the binding tag so the progress bar is not bound twice.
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

    // Swapping the flags out under the lock keeps a concurrent setProgress from being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // A progress change or a full rebind updates the bar.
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
    // Listeners are told of the change before the rebind is scheduled.
    notifyChange();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The progress colour has no BR id of its own: it is set with setProgress.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields (the base passes 0 of them).
    return false;
  }
}
