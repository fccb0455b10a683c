/*
 * Typed holder for a category card's image, title and subtitle views. The generated subclass maps
 * the layout, passes the three views to the constructor and sets the subtitle's text color when it
 * binds.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfessionCategoryBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView categoryImage;

  public final TextView subtitleView;

  public final TextView titleView;

  public ProfessionCategoryBinding(Object _bindingComponent, View _root,
      ImageView categoryImage, TextView subtitleView, TextView titleView) {
    // 0 observed fields, as LOCAL_FIELD_COUNT states, so no property listeners are kept.
    super(_bindingComponent, _root, 0);
    this.categoryImage = categoryImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /** Inflates a staff category's card (item_professional_category), as ProfessionalCategoryComponent does. */
  public static ProfessionCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation returns the generated subclass, typed as this class.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.item_professional_category, parent, attachToParent);
  }
}
