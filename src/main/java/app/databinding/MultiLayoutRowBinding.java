/*
 * Serves four row layouts from one class, with type recording which one built the instance: 0 is
 * item_row_double, 1 layout_products_shop_row, 2 item_self_training_template and 3
 * item_session_history_month. Each factory inflates or receives its layout, looks up the children
 * and stores them in the generic root, first, second and third fields, whose meaning depends on
 * type. getRoot switches on type to return the real root view, going through getFrameLayout for
 * the FrameLayout-rooted layouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.shop.binding.ShopProductBinding;
import com.proyecto.elcomplex.tgcustom.R;
import androidx.viewbinding.ViewBinding;

public final class MultiLayoutRowBinding implements ViewBinding {

  @NonNull public final ViewGroup rootGroup;
  @NonNull public final View firstView;
  /**
   * Declared as Object because the value differs by type: a TextView, a nested ShopProductBinding,
   * an ImageView or a ConstraintLayout; callers cast according to type.
   */
  @NonNull public final Object secondView;
  @NonNull public final Object thirdView;

  public final int type;

  public MultiLayoutRowBinding(ViewGroup rootGroup, View firstView, Object secondView, Object thirdView, int type) {
    this.type = type;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @NonNull
  public static MultiLayoutRowBinding inflateProductsRow(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {

    // Inflated against the RecyclerView so its layout params resolve, but not attached; the
    // RecyclerView adds the row itself.
    View root = inflater.inflate(R.layout.layout_products_shop_row, parent, false);

    int id;
    // Each lookup assigns id before the null test, so on falling out of this block id names the
    // first missing view, which the exception then reports.
    missingId:
    {
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id = R.id.guideline);
      if (guideline != null) {
        View productLeftView = ViewBindings.findChildViewById(root, id = R.id.product_left);
        if (productLeftView != null) {
          ShopProductBinding productLeft = ShopProductBinding.bind(productLeftView);
          View productRightView = ViewBindings.findChildViewById(root, id = R.id.product_right);
          if (productRightView != null) {
            ShopProductBinding productRight = ShopProductBinding.bind(productRightView);
            // The products row always gets type 1 and needs a ConstraintLayout root.
            return new MultiLayoutRowBinding(((ConstraintLayout) root), guideline, productLeft, productRight, 1);
          }
        }
      }
    }

    String name = root.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  public static MultiLayoutRowBinding inflateDoubleRow(@NonNull LayoutInflater inflater) {

    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // here.
    View root = inflater.inflate(R.layout.item_row_double, null, false);

    int id;
    missingId:
    {
      LinearLayout lineSeparator = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.line_separator);
      if (lineSeparator != null) {
        TextView column1 = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_column_1);
        if (column1 != null) {
          TextView column2 = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_column_2);
          if (column2 != null) {
            // Type 0: the root is the LinearLayout, and the two column texts go into secondView
            // and thirdView.
            return new MultiLayoutRowBinding(((LinearLayout) root), lineSeparator, column1, column2, 0);
          }
        }
      }
    }

    String name = root.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @NonNull
  @Override
  public final View getRoot() {

    ViewGroup rootGroup = this.rootGroup;

    switch (type) {
      case 1:
        return ((ConstraintLayout) rootGroup);
      case 0:
        return ((LinearLayout) rootGroup);
      default:
        return getFrameLayout();
    }
  }

  @NonNull
  public final FrameLayout getFrameLayout() {

    ViewGroup rootGroup = this.rootGroup;
    View firstView = this.firstView;

    // Type 2 keeps its FrameLayout root in rootGroup. Type 3 stores the inflated FrameLayout in
    // firstView and the inner lines container in rootGroup, so the default branch returns
    // firstView. getRoot reaches here only for types other than 0 and 1.
    switch (type) {
      case 2:
        return ((FrameLayout) rootGroup);
      default:
        return ((FrameLayout) firstView);
    }
  }

  /**
   * The parameter order differs from the fields: rootGroup receives the ly_session_history_lines
   * container, not the layout root.
   */
  public MultiLayoutRowBinding(FrameLayout firstView, ConstraintLayout thirdView, LinearLayout rootGroup, TextView secondView) {
    this.type = 3;
    this.firstView = firstView;
    this.thirdView = thirdView;
    this.rootGroup = rootGroup;
    this.secondView = secondView;
  }

  public MultiLayoutRowBinding(FrameLayout rootGroup, Guideline firstView, ImageView thirdView, TextView secondView) {
    this.type = 2;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.thirdView = thirdView;
    this.secondView = secondView;
  }

  /** Inflates item_session_history_month (a month of an exercise's history: the month and its session lines; type 3). */
  @NonNull
  public static MultiLayoutRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching and then added by hand when attachToRoot is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_session_history_month, parent, false);
    if (attachToRoot) parent.addView(root);
    return new MultiLayoutRowBinding((FrameLayout) root, (ConstraintLayout) root.findViewById(R.id.cl_session_history_month),
        (LinearLayout) root.findViewById(R.id.ly_session_history_lines), (TextView) root.findViewById(R.id.tv_session_history_month));
  }

  /** Binds item_self_training_template (a filtered self-training template: its picture and description; type 2). */
  @NonNull
  public static MultiLayoutRowBinding bind(@NonNull View root) {
    Guideline guideline = root.findViewById(R.id.guideline_self_training_template);
    ImageView picture = root.findViewById(R.id.iv_obsa_lin_template);
    TextView description = root.findViewById(R.id.tv_obsa_lin_template);
    // The three lookups are checked together, so the message names the layout rather than the
    // missing id.
    if (guideline == null || picture == null || description == null) {
      throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.item_self_training_template));
    }
    return new MultiLayoutRowBinding((FrameLayout) root, guideline, picture, description);
  }
}
