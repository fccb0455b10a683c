/*
 * Declares the login screen's view references (button, two text inputs, root layout and status
 * text) and two color values, whose abstract setters let a subclass apply them to the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class LoginBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CustomButton loginButton;

  public final TextInputEditText passwordInput;

  public final TextInputEditText usernameInput;

  public final CoordinatorLayout loginLayout;

  public final TextView statusText;

  public int textColor;

  public int buttonColor;

  public LoginBaseBinding(Object _bindingComponent, View _root,
      CustomButton loginButton, TextInputEditText passwordInput, TextInputEditText usernameInput,
      CoordinatorLayout loginLayout, TextView statusText) {
    // Passing 0 declares no observed local fields, so field-change callbacks have nothing to
    // track.
    super(_bindingComponent, _root, 0);
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.loginLayout = loginLayout;
    this.statusText = statusText;
  }

  public abstract void setTextColor(int textColor);

  public abstract void setButtonColor(int buttonColor);
}
