/*
 * Declares the data-binding base for a button-with-title layout. It holds the button and title
 * views and two colour variables, mTextColor and mIconColor, whose abstract setters a concrete
 * binding implements to mark dirty bits and schedule a rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractPlainButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final AppCompatTextView title;

  public int mTextColor;

  public int mIconColor;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractPlainButtonBinding(Object _bindingComponent, View _root,
      CustomButton button, AppCompatTextView title) {
    // The 0 declares no local observable fields, so nothing in this binding is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.title = title;
  }

  public abstract void setIconColor(int iconColor);

  public abstract void setTextColor(int textColor);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; PlainButtonBindingImpl overrides this to route
        // textColor and iconColor to their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
