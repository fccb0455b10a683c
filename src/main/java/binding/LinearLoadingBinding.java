/*
 * Holds a loading layout and its progress bar for a data-binding layout that has no variables; the
 * 0 passed to the base constructor means no observed fields are tracked.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLoadingBinding extends ViewDataBinding {
  public final LinearLayout layoutLoading;

  public final ProgressBar progressLoading;

  public LinearLoadingBinding(Object _bindingComponent, View _root,
      LinearLayout layoutLoading, ProgressBar progressLoading) {
    super(_bindingComponent, _root, 0);
    this.layoutLoading = layoutLoading;
    this.progressLoading = progressLoading;
  }
}
