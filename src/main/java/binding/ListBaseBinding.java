package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.common.customutils.CustomButton;

/**
 * Base for list screens; subclasses decide how colorValue and sizeValue reach the views.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

  public final CustomButton button;
  public final FrameLayout loadingContainer;
  public final FrameLayout contentContainer;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  public abstract void setSizeValue(int sizeValue);

  public abstract void setColorValue(int colorValue);

  /**
   * Both ints default to 0 until their setters run, matching sDefaultValue.
   */
  public int colorValue;
  public static final int sDefaultValue = 0;
  public int sizeValue;


  public ListBaseBinding(Object bindingComponent, View view, CustomButton customButton, FrameLayout container, FrameLayout containerTwo, ProgressBar indicator, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    // No observable fields are registered.
    super(bindingComponent, view, 0);
    this.button = customButton;
    this.loadingContainer = container;
    this.contentContainer = containerTwo;
    this.progressBar = indicator;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeLayout;

  }



}
