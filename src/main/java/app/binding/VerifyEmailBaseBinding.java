/*
 * Declares the verify-email screen's header, toolbar and four message views plus a textColor
 * value. It has abstract setters for a text color and a secondary color that a subclass
 * implements. inflate inflates fragment_verify_email and wraps it in a VerifyEmailBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class VerifyEmailBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final TextView verifyMessageOne;

  public final HeaderDoubleText headerComponent;

  public final ToolbarComponent toolbarComponent;

  public final TextView verifyMessageTwo;

  public final TextView verifyMessageThree;

  public final TextView verifyMessageFour;

  public int textColor;

  public VerifyEmailBaseBinding(Object _bindingComponent, View _root,
      TextView verifyMessageOne, HeaderDoubleText headerComponent,
      ToolbarComponent toolbarComponent, TextView verifyMessageTwo, TextView verifyMessageThree,
      TextView verifyMessageFour) {
    // The 0 tells ViewDataBinding there are no observable local fields to register.
    super(_bindingComponent, _root, 0);
    this.verifyMessageOne = verifyMessageOne;
    this.headerComponent = headerComponent;
    this.toolbarComponent = toolbarComponent;
    this.verifyMessageTwo = verifyMessageTwo;
    this.verifyMessageThree = verifyMessageThree;
    this.verifyMessageFour = verifyMessageFour;
  }

  public abstract void setTextColor(int textColor);

  public abstract void setSecondaryColor(int secondaryColor);

  /** Inflates fragment_verify_email and binds it (VerifyEmailFragment's view). */
  public static VerifyEmailBaseBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
    // No binding component is supplied. With attachToParent false, LayoutInflater uses the
    // container only for the root's layout parameters and does not attach it.
    return new VerifyEmailBinding(null, inflater.inflate(R.layout.fragment_verify_email, container, attachToParent));
  }
}
