/*
 * Abstract data-binding base that holds a button and a progress bar and declares zero observable
 * fields to ViewDataBinding. MyCenterButtonsBindingImpl supplies the concrete views.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ButtonLoadingBinding extends ViewDataBinding {
  public final CustomButton button;

  public final ProgressBar progressBar;

  public ButtonLoadingBinding(Object _bindingComponent, View _root,
      CustomButton button, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.progressBar = progressBar;
  }
}
