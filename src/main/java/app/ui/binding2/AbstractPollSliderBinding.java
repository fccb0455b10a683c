/*
 * Declares the data-binding base for the poll slider dialog, holding the button, title, slider and
 * subtitle views plus a nested binding for an included header. Its static inflate builds
 * PollSliderBindingImpl from dialog_poll_slider, and the subclass chooses which mapped view fills
 * each field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.google.android.material.slider.Slider;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.binding.DoubleTextHeaderBinding;

public abstract class AbstractPollSliderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final AppCompatTextView title;

  public final DoubleTextHeaderBinding includedBinding;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView subtitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /** Inflates dialog_poll_slider and binds it (the data binding compiler's inflate). */
  public static AbstractPollSliderBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the root view itself.
    return new PollSliderBindingImpl(null, inflater.inflate(R.layout.dialog_poll_slider, null, false));
  }

  public AbstractPollSliderBinding(Object _bindingComponent, View _root,
      CustomButton button, AppCompatTextView title, DoubleTextHeaderBinding includedBinding,
      Slider slider, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.title = title;
    this.includedBinding = includedBinding;
    this.slider = slider;
    this.subtitle = subtitle;
  }
}
