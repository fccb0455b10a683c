/*
 * Abstract binding type exposing a frame, a progress bar and a recycler view, plus a
 * loadingVisibility value that subclasses apply through setLoadingVisibility. The static inflate
 * builds an instance of one fixed layout through DataBindingUtil.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public int loadingVisibility;

  public ProgressListBinding(Object _bindingComponent, View _root,
      FrameLayout container, ProgressBar progressBar, RecyclerView productsList) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.progressBar = progressBar;
    this.productsList = productsList;
  }

  public abstract void setLoadingVisibility(int loadingVisibility);

  /** Inflates the categories screen's layout (fragment_categories_shop), as CategoriesShopFragment does. */
  public static ProgressListBinding inflate(LayoutInflater inflater) {
    // The null parent and false mean the inflated root is not attached to any view group.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_categories_shop, null, false);
  }

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView productsList;
}
