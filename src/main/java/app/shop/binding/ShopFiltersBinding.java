/*
 * Abstract binding type for one fixed layout, holding its buy button, filters list, toolbar and
 * order-by label. It also holds two colour values that subclasses apply to the button when their
 * setters run. The static inflate lets the caller choose the parent and whether to attach the new
 * view to it.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ShopFiltersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * This is 0 until setButtonColor stores a value, and it is used by the subclass on the next
   * rebind.
   */
  public int buttonColor;

  public int buttonTextColor;

  public ShopFiltersBinding(Object _bindingComponent, View _root,
      CustomButton buyButton, RecyclerView filtersList, ToolbarComponent toolbar,
      TextView orderByLabel) {
    super(_bindingComponent, _root, 0);
    this.buyButton = buyButton;
    this.filtersList = filtersList;
    this.toolbar = toolbar;
    this.orderByLabel = orderByLabel;
  }

  public abstract void setButtonTextColor(int buttonTextColor);

  public abstract void setButtonColor(int buttonColor);

  public static ShopFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is left
    // unattached.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.dialog_filter_in_category_shop, root, attachToRoot);
  }

  public final CustomButton buyButton;

  public final RecyclerView filtersList;

  public final ToolbarComponent toolbar;

  public final TextView orderByLabel;
}
