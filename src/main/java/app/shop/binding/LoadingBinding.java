/*
 * Abstract binding base holding a single progress bar view, set once by the subclass constructor
 * and exposed as a final field.
 */
package app.shop.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public LoadingBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }

  public final ProgressBar progressBar;
}
