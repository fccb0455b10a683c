/*
 * Declares the sign-up form's view references, eighteen in all, together with primary and
 * secondary color values whose abstract setters a subclass implements. inflate inflates
 * fragment_sign_up and returns a SignUpBinding built from the inflated root and a null binding
 * component. Callers receive it typed as this base class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.customutils.CustomButton;

public abstract class RegisterBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CustomButton submitButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText surnameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText phoneInput;

  public final TextInputEditText birthdateInput;

  public final TextInputEditText addressInput;

  public final TextInputLayout addressLayout;

  public final TextInputEditText cityInput;

  public final TextInputEditText zipInput;

  public final TextInputLayout zipLayout;

  public final LinearLayout formContainer;

  public final FrameLayout buttonContainer;

  public final ProgressBar progressBar;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public int primaryColor;

  public int secondaryColor;

  /**
   * The eighteen view arguments are positional, and many share a type (nine TextInputEditText,
   * five TextInputLayout). A caller that swaps two of the same type still compiles but fills the
   * wrong fields.
   */
  public RegisterBaseBinding(Object _bindingComponent, View _root,
      CustomButton submitButton, TextInputEditText nameInput, TextInputEditText surnameInput,
      TextInputLayout nameLayout, TextInputEditText emailInput, TextInputLayout emailLayout,
      TextInputEditText phoneInput, TextInputEditText birthdateInput, TextInputEditText addressInput,
      TextInputLayout addressLayout, TextInputEditText cityInput, TextInputEditText zipInput,
      TextInputLayout zipLayout, LinearLayout formContainer, FrameLayout buttonContainer,
      ProgressBar progressBar, TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    // The 0 passed to ViewDataBinding declares that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.birthdateInput = birthdateInput;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.zipLayout = zipLayout;
    this.formContainer = formContainer;
    this.buttonContainer = buttonContainer;
    this.progressBar = progressBar;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setPrimaryColor(int primaryColor);

  public abstract void setSecondaryColor(int secondaryColor);

  /** Inflates fragment_sign_up (the register form) and binds it (the generated binding's inflate). */
  public static RegisterBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflated root is not attached, whatever attachToParent says, so the
    // caller must add the view itself.
    return new SignUpBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_sign_up, parent, attachToParent));
  }
}
