/*
 * Declares the base for a paged form screen: a toolbar, title and description texts for the form
 * and for the current page, a view pager with a tab layout, and a frame with a progress bar. The
 * concrete binding finds these views in its layout and passes them up once. The fields are final,
 * so the same views stay bound for the binding's lifetime. Unlike the other bases, it carries no
 * level or color values and no setters.
 */
package app.binding.forms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BaseFormBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * These texts are for the page currently shown, separate from the form-wide title and
   * description above.
   */
  @NonNull
  public final TextView pageTitleText;

  @NonNull
  public final TextView pageDescriptionText;

  public BaseFormBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout, @NonNull ProgressBar progressBar, @NonNull ToolbarComponent toolbar, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView pageTitleText, @NonNull TextView pageDescriptionText) {
    // Zero observed fields, so nothing is tracked for change notifications.
    super(bindingComponent, root, 0);
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.pageTitleText = pageTitleText;
    this.pageDescriptionText = pageDescriptionText;
  }
}
