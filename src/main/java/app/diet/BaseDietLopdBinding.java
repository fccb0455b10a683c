/*
 * Holds the views of the screen built from layout fragment_diet_lopd and two colour slots. The
 * views are a button, subtitle and description text, a header, a toolbar, a progress bar and a
 * loading container. Subclasses write the slots through setColor and setSecondaryColor, the
 * getters read them back, and inflate returns the concrete DietLopdBinding.
 */
package app.diet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BaseDietLopdBinding extends ViewDataBinding {

  public final CustomButton button;

  public final TextView subtitleText;

  public final FrameLayout loadingContainer;

  public final com.zalnerix.common.component.HeaderDoubleText headerText;

  public final ProgressBar progressBar;

  public final ToolbarComponent toolbar;

  public final TextView descriptionText;

  /**
   * Primary colour, read back by getColor; DietLopdBinding applies it to the button, the subtitle
   * and the progress bar.
   */
  public int mColor;

  /**
   * Secondary colour; DietLopdBinding applies it only as the button's text colour.
   */
  public int mSecondaryColor;

  public BaseDietLopdBinding(Object _bindingComponent, View _root,
      CustomButton button, TextView subtitleText, FrameLayout loadingContainer,
      com.zalnerix.common.component.HeaderDoubleText headerText, ProgressBar progressBar,
      ToolbarComponent toolbar, TextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.subtitleText = subtitleText;
    this.loadingContainer = loadingContainer;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
  }

  public abstract void setColor(int color);

  public abstract void setSecondaryColor(int secondaryColor);

  public int getColor() {
    return mColor;
  }

  public int getSecondaryColor() {
    return mSecondaryColor;
  }

  /** Inflates layout fragment_diet_lopd and binds it. */
  public static BaseDietLopdBinding inflate(LayoutInflater inflater) {
    // The root comes back detached (null parent, attachToRoot false), so the caller must attach it
    // to a container.
    return new DietLopdBinding(null, inflater.inflate(R.layout.fragment_diet_lopd, null, false));
  }

  public static final int DEFAULT_VALUE = 0;
}
