/*
 * Defines the measurements screen binding: a loading frame, progress bar and list, plus a progress
 * value that only setProgress pushes to the views. inflate wraps the inflated
 * fragment_measurements_info layout in MeasurementsInfoBindingImpl, whose constructor finds those
 * views and requests the first rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

public abstract class MeasurementsInfoBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final FrameLayout frameLoading;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Read by the subclass at rebind time; writing it directly schedules no update.
   */
  public int progress;

  public MeasurementsInfoBinding(Object impl, View root, FrameLayout frameLoading, ProgressBar progressBar, RecyclerView recyclerView) {
    // Zero observable local fields.
    super(impl, root, 0);

    this.frameLoading = frameLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setProgress(int progress);

  /** Inflates the measurements screen (layout fragment_measurements_info) with no parent. */
  public static MeasurementsInfoBinding inflate(LayoutInflater inflater) {
    return new MeasurementsInfoBindingImpl(null, inflater.inflate(R.layout.fragment_measurements_info, null, false));
  }
}
