package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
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
   * All bits dirty until t0 in the constructor narrows them to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    // Slots 2 and 3 come from ids; slot 0 (root) and slot 1 (progress bar) come from tags.
    VIEWS_WITH_IDS.put(R.ViewIds.rv_blood_pressure_test, 2);
    VIEWS_WITH_IDS.put(R.ViewIds.frame_loading, 3);
  }

  public BloodPressureTestBindingImpl(b_2 library, View root) {
    // Four slots: root, progress bar, list, loading frame.
    this(library, root, ViewDataBinding.v0(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private BloodPressureTestBindingImpl(b_2 library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    // The progress bar was tagged as a bound view; clearing the tag keeps it from being treated as
    // one again.
    this.progressBar.setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    t0();
  }

  /**
   * Applies the pending changes to the bound views.
   */
  @Override
  public final void o0() {

    long dirtyFlags;

    // Reading and zeroing under the lock keeps a concurrent setProgress from being dropped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // Either a progress change or a full rebind pushes the current value to the bar.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindProgress(progressBar, progress);
    }
  }

  // Whether a change is still waiting to be bound.
  @Override
  public final boolean r0() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  // Marks every binding as dirty and schedules a rebind.
  @Override
  public final void t0() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    w0();
  }

  @Override
  public final void setProgress(int progress) {

    super.progress = progress;

    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Listeners are notified first, then the rebind is scheduled.
    V();
    w0();
  }
}
