/*
 * Declares the create-new-password screen's submit button, the binding of its included form, and
 * two int values set through abstract setters. inflate inflates fragment_create_new_password into
 * a NewPasswordBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.zalnerix.common.customutils.CustomButton;

public abstract class NewPasswordBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CustomButton submitButton;

  public final FormBinding contentBinding;

  public int firstValue;

  public int secondValue;

  public NewPasswordBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      CustomButton submitButton, FormBinding contentBinding) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.contentBinding = contentBinding;
  }

  public abstract void setFirstValue(int firstValue);

  public abstract void setSecondValue(int secondValue);

  /** Inflates fragment_create_new_password and binds it (the data binding compiler's inflate). */
  public static NewPasswordBaseBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
    // A null binding component is passed. contentBinding may end up null, because bindContent
    // returns null when the form's slot is empty.
    return new NewPasswordBinding(null, inflater.inflate(R.layout.fragment_create_new_password, container, attachToParent));
  }
}
