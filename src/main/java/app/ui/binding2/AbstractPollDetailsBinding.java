package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

/**
 * Base binding for the poll details layout, which has five star icons, a header and the question
 * and class name texts.
 */
public abstract class AbstractPollDetailsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HeaderDoubleText header;

  @NonNull
  public final ImageView starIcon1;

  @NonNull
  public final ImageView starIcon2;

  @NonNull
  public final ImageView starIcon3;

  @NonNull
  public final ImageView starIcon4;

  @NonNull
  public final ImageView starIcon5;

  @NonNull
  public final LinearLayout pollContent;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView question;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The five star icons arrive in order, and the subclass maps them from slots 8 to 12.
   */
  public AbstractPollDetailsBinding(Object _bindingComponent, View _root,
      CustomButton button, AppCompatTextView title, HeaderDoubleText header, ImageView starIcon1,
      ImageView starIcon2, ImageView starIcon3, ImageView starIcon4, ImageView starIcon5,
      LinearLayout pollContent, TextView className, TextView question) {
    // Zero observable fields, so no listeners are registered for properties.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.title = title;
    this.header = header;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.pollContent = pollContent;
    this.className = className;
    this.question = question;
  }
}
