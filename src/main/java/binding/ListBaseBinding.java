/*
 * Abstract binding for the fragment_workout layout. It holds the list, refresh, loading and
 * content views, plus a progress text looked up by id. Its static inflate returns the binding the
 * library creates for that layout, without attaching it to a parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ListBaseBinding extends ViewDataBinding {

  public final CustomButton button;
  public final FrameLayout loadingContainer;
  public final FrameLayout contentContainer;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  /** The session's progress as text (WorkoutFragment), beside progressBar. */
  public final TextView tvSessionProgressCircular;

  /** fragment_workout's binding (WorkoutFragment's and CalendarExerciseListDetailsFragment's call). */
  public static ListBaseBinding inflate(LayoutInflater inflater) {
    // The result is cast to ListBaseBinding through generics, so the class created for
    // fragment_workout must extend it, or the call fails with a ClassCastException.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_workout, null, false);
  }

  public abstract void setSizeValue(int sizeValue);

  public abstract void setColorValue(int colorValue);

  public int colorValue;
  public static final int sDefaultValue = 0;
  public int sizeValue;


  public ListBaseBinding(Object bindingComponent, View view, CustomButton customButton, FrameLayout container, FrameLayout containerTwo, ProgressBar indicator, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, view, 0);
    this.button = customButton;
    this.loadingContainer = container;
    this.contentContainer = containerTwo;
    this.progressBar = indicator;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeLayout;
    // Looked up directly rather than passed in; findViewById returns null when the layout has no
    // view with that id.
    this.tvSessionProgressCircular = view.findViewById(com.proyecto.elcomplex.tgcustom.R.id.tv_session_progress_circular);

  }



}
