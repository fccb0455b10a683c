/*
 * Holds the flexibility test screen's loading frame, progress bar and list with a progress value.
 * inflate returns a FlexibilityTestBindingImpl built over a new fragment_flexibility_test layout,
 * and that subclass applies progress to the bar when it rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibilityTestBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final FrameLayout frameLoading;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvFlexibilityTest;

  public int progress;

  public FlexibilityTestBinding(DataBindingComponent impl, View root, FrameLayout frameLoading, ProgressBar progressBar, RecyclerView recyclerView) {
    // Zero local fields: nothing here is observed for changes.
    super(impl, root, 0);

    this.frameLoading = frameLoading;
    this.progressBar = progressBar;
    this.rvFlexibilityTest = recyclerView;
  }

  public abstract void setProgress(int progress);

  /** The screen's layout (fragment_flexibility_test) with its binding. */
  @NonNull
  public static FlexibilityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached; the caller places the root.
    return new FlexibilityTestBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_flexibility_test, null, false));
  }
}
