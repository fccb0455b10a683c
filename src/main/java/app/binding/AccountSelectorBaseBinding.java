/*
 * Holds the action button and account list of the account selector screen plus two int values. A
 * subclass implements the abstract setters and decides how each value reaches the button.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class AccountSelectorBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CustomButton actionButton;

  public final RecyclerView accountList;

  public int firstValue;

  public int secondValue;

  public AccountSelectorBaseBinding(Object _bindingComponent, View _root,
      CustomButton actionButton, RecyclerView accountList) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.accountList = accountList;
  }

  public abstract void setFirstValue(int firstValue);

  public abstract void setSecondValue(int secondValue);
}
