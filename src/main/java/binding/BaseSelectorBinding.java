/*
 * Abstract data-binding base for a selector screen. It holds two nested radio bindings, a button
 * and a toolbar, and leaves the setters for the two int values to a generated subclass that marks
 * them dirty and requests a rebind.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.AbstractRadioBinding;

public abstract class BaseSelectorBinding extends ViewDataBinding {

  public final AbstractRadioBinding selectorFirst;
  public final AbstractRadioBinding selectorSecond;
  public final CustomButton customButton;
  public final ToolbarComponent toolbar;

  public abstract void setSizeValue(int sizeValue);

  public abstract void setColorValue(int colorValue);

  public int colorValue;
  public static final int sDefaultValue = 0;
  public int sizeValue;

  public BaseSelectorBinding(Object bindingComponent, View view, AbstractRadioBinding selectorOne,
      AbstractRadioBinding selectorTwo, CustomButton button, ToolbarComponent toolbar) {
    // The 2 is the local field count the binding library reserves for observed fields.
    super(bindingComponent, view, 2);
    this.selectorFirst = selectorOne;
    this.selectorSecond = selectorTwo;
    this.customButton = button;
    this.toolbar = toolbar;
  }



}
