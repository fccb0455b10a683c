/*
 * Declares the views of the form that generates a diet, all as final references a subclass
 * resolves once. They are text inputs for name, surname, email, phone and birthdate (several with
 * their TextInputLayout), four autocomplete dropdowns, a submit button, a header, a toolbar, a
 * form container and a loading area with its progress bar. Two colour slots, mColor and
 * mSecondaryColor, are public state that subclasses fill through the abstract setters. inflate
 * returns the concrete DietGenerateFormBinding built over its layout.
 */
package app.diet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BaseDietFormBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final CustomButton submitButton;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText surnameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout emailLayout;

  public final TextInputEditText birthdateInput;

  public final TextInputLayout birthdateLayout;

  public final FrameLayout loadingContainer;

  public final com.zalnerix.common.component.HeaderDoubleText headerText;

  public final LinearLayout formContainer;

  public final ProgressBar progressBar;

  public final AppCompatAutoCompleteTextView countryDropdown;

  public final AppCompatAutoCompleteTextView provinceDropdown;

  public final AppCompatAutoCompleteTextView cityDropdown;

  public final ToolbarComponent toolbar;

  public final AppCompatAutoCompleteTextView genderDropdown;

  /**
   * Primary colour slot, written by the subclass's setColor; it starts at 0, the same value as
   * DEFAULT_VALUE.
   */
  public int mColor;

  /**
   * Second colour slot, written through setSecondaryColor and likewise 0 until then.
   */
  public int mSecondaryColor;

  public BaseDietFormBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, CustomButton submitButton, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText surnameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputLayout emailLayout,
      TextInputEditText birthdateInput, TextInputLayout birthdateLayout,
      FrameLayout loadingContainer, com.zalnerix.common.component.HeaderDoubleText headerText,
      LinearLayout formContainer, ProgressBar progressBar,
      AppCompatAutoCompleteTextView countryDropdown,
      AppCompatAutoCompleteTextView provinceDropdown,
      AppCompatAutoCompleteTextView cityDropdown, ToolbarComponent toolbar,
      AppCompatAutoCompleteTextView genderDropdown) {
    // Registers 0 observable fields with ViewDataBinding; colours arrive as plain ints through the
    // setters instead.
    super(_bindingComponent, _root, 0);
    // Every view field is final, so each reference is fixed here for the life of the binding.
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.birthdateInput = birthdateInput;
    this.birthdateLayout = birthdateLayout;
    this.loadingContainer = loadingContainer;
    this.headerText = headerText;
    this.formContainer = formContainer;
    this.progressBar = progressBar;
    this.countryDropdown = countryDropdown;
    this.provinceDropdown = provinceDropdown;
    this.cityDropdown = cityDropdown;
    this.toolbar = toolbar;
    this.genderDropdown = genderDropdown;
  }

  /**
   * Each subclass decides which of the views above take this colour.
   */
  public abstract void setColor(int color);

  public abstract void setSecondaryColor(int secondaryColor);

  /** Inflates layout fragment_generate_diet and binds it. */
  public static BaseDietFormBinding inflate(LayoutInflater inflater) {
    // The root is inflated with a null parent and attachToRoot false, so it comes back detached
    // and the caller must add it to a container; the binding component is null.
    return new DietGenerateFormBinding(null, inflater.inflate(R.layout.fragment_generate_diet, null, false));
  }

  /**
   * Equals the value both colour slots hold before any setter runs.
   */
  public static final int DEFAULT_VALUE = 0;
}
