/*
 * Declares the shared base for the sign-up screen bindings. It holds the six views that a concrete
 * binding finds in its layout, plus the last level and color values. The abstract setters leave
 * storing those values and scheduling a rebind to the subclass. A subclass finds its views, passes
 * them up through this constructor, and later applies mLevel and mColor to them during its binding
 * pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

public abstract class BaseSignUpBinding extends ViewDataBinding {
  public int mLevel;

  public int mColor;

  @NonNull
  public final CustomButton signUpButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final HeaderDoubleText headerText;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public static final int DEFAULT_VALUE = 0;

  public BaseSignUpBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull CustomButton signUpButton, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout, @NonNull HeaderDoubleText headerText, @NonNull CustomProgressBar progressBar, @NonNull TextView titleText) {
    // Zero is passed as the count of locally observed fields, since this binding tracks no
    // observable objects.
    super(bindingComponent, root, DEFAULT_VALUE);
    this.signUpButton = signUpButton;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  public abstract void setLevel(int level);
  public abstract void setColor(int color);
}
