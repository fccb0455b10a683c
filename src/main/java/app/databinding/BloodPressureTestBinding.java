/*
 * Declares the views and progress value of the blood pressure test screen. inflate builds the
 * concrete BloodPressureTestBindingImpl over a freshly inflated fragment_blood_pressure_test
 * layout. The subclass reads progress when it rebinds, so changes should go through setProgress.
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

public abstract class BloodPressureTestBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final FrameLayout frameLoading;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Read by the subclass on each rebind; assigning it directly schedules nothing.
   */
  public int progress;

  public BloodPressureTestBinding(Object impl, View root, FrameLayout frameLoading, ProgressBar progressBar, RecyclerView recyclerView) {
    // Zero tells the base class there are no observable fields to track.
    super(impl, root, 0);

    this.frameLoading = frameLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setProgress(int progress);

  /** Inflates layout fragment_blood_pressure_test and binds it (written from the fragment's call). */
  public static BloodPressureTestBinding inflate(LayoutInflater inflater) {
    return new BloodPressureTestBindingImpl(null, inflater.inflate(R.layout.fragment_blood_pressure_test, null, false));
  }
}
