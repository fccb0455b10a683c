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
 * Generated binding for the measurements info screen; 0x1 flags a progress change, 0x2 a full
 * rebind.
 */
public final class MeasurementsInfoBindingImpl extends MeasurementsInfoBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * All bits dirty until t0 in the constructor sets them to 0x2.
   */
  public long dirtyFlags = -1;

  static {
    // Ids fill slots 2 and 3; the root and progress bar come from tags.
    VIEWS_WITH_IDS.put(R.ViewIds.rv_measurements_info, 2);
    VIEWS_WITH_IDS.put(R.ViewIds.frame_loading, 3);
  }

  public MeasurementsInfoBindingImpl(b_2 library, View root) {
    // Four slots: root, progress bar, list, loading frame.
    this(library, root, ViewDataBinding.v0(library, root, 4, null, VIEWS_WITH_IDS));
  }

  private MeasurementsInfoBindingImpl(b_2 library, View root, Object[] bindings) {
    super(library, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1],
        (RecyclerView) bindings[2]);

    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Clears the binding tag so the progress bar is not bound twice.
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

    // Swapping the flags out under the lock keeps a concurrent setProgress from being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    int progress = super.progress;

    // A progress change or a full rebind updates the bar.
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
    // Listeners are told of the change before the rebind is scheduled.
    V();
    w0();
  }
}
