/*
 * Declares the base for a binding around a single radio button, whose level value a concrete
 * subclass applies through setLevel.
 */
package app.binding.forms;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioButtonBinding extends ViewDataBinding {
  public int mLevel;

  @NonNull
  public final RadioButton radioButton;

  public static final int DEFAULT_VALUE = 0;

  public BaseRadioButtonBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull RadioButton radioButton) {
    super(bindingComponent, root, DEFAULT_VALUE);
    this.radioButton = radioButton;
  }

  public abstract void setLevel(int level);
}
