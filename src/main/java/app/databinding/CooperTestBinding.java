/*
 * Holds the Cooper test screen's loading frame, progress bar and list, plus a progress value.
 * inflate pairs a newly inflated fragment_cooper_test layout with CooperTestBindingImpl, which
 * turns progress into progress-bar state when it rebinds.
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

public abstract class CooperTestBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final FrameLayout frameLoading;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvCooperTest;

  public int progress;

  public CooperTestBinding(DataBindingComponent impl, View root, FrameLayout frameLoading, ProgressBar progressBar, RecyclerView recyclerView) {
    super(impl, root, 0);

    this.frameLoading = frameLoading;
    this.progressBar = progressBar;
    // The list arrives as recyclerView and is kept as rvCooperTest.
    this.rvCooperTest = recyclerView;
  }

  public abstract void setProgress(int progress);

  /** The screen's layout (fragment_cooper_test) with its binding. */
  @NonNull
  public static CooperTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container; whoever adds it
    // must supply them.
    return new CooperTestBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_cooper_test, null, false));
  }
}
