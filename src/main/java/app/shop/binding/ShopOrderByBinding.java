/*
 * Abstract binding type for one fixed layout, exposing a title and a subtitle text view and four
 * check boxes, plus a textColor value that the subclass applies through setTextColor. Its static
 * inflate lets the caller choose the parent and whether to attach the new view.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShopOrderByBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * This is 0 until setTextColor stores a colour.
   */
  public int textColor;

  /**
   * The four check boxes are stored in the order given; the subclass fills them from layout slots
   * 3, 4, 1 and 2.
   */
  public ShopOrderByBinding(Object _bindingComponent, View _root,
      TextView titleLabel, TextView subtitleLabel, CheckBox optionCheckBox,
      CheckBox optionCheckBox1, CheckBox optionCheckBox2, CheckBox optionCheckBox3) {
    super(_bindingComponent, _root, 0);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.optionCheckBox = optionCheckBox;
    this.optionCheckBox1 = optionCheckBox1;
    this.optionCheckBox2 = optionCheckBox2;
    this.optionCheckBox3 = optionCheckBox3;
  }

  public abstract void setTextColor(int textColor);

  public static ShopOrderByBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.dialog_order_by_shop, root, attachToRoot);
  }

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final CheckBox optionCheckBox;

  public final CheckBox optionCheckBox1;

  public final CheckBox optionCheckBox2;

  public final CheckBox optionCheckBox3;
}
