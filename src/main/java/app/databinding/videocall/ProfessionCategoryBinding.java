package app.databinding.videocall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a profession category item; the generated implementation fills the three
 * view fields once from the inflated layout.
 */
public abstract class ProfessionCategoryBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView categoryImage;

  public final TextView subtitleView;

  public final TextView titleView;

  public ProfessionCategoryBinding(Object _bindingComponent, View _root,
      ImageView categoryImage, TextView subtitleView, TextView titleView) {
    // Passes zero because this binding observes no local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.categoryImage = categoryImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
