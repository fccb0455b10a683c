/*
 * Declares the base for the induction form screen. It holds an action button, a title, an optional
 * included header binding, a view pager with tabs inside a coordinator layout, a toolbar and a
 * loading frame. The static inflate builds the concrete InductionBinding straight from the layout.
 * That binding then receives level and color through the abstract setters and paints the button
 * and title on its next pass.
 */
package app.binding.forms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.DoubleTextHeaderBinding;

public abstract class BaseInductionBinding extends ViewDataBinding {
  public int mLevel;

  public int mColor;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Nullable because the header is bound only when the layout yields a view for it, so callers
   * must check for null before use.
   */
  @Nullable
  public final DoubleTextHeaderBinding headerBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarComponent toolbar;

  public static final int DEFAULT_VALUE = 0;

  public BaseInductionBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull CustomButton actionButton, @NonNull AppCompatTextView titleText, @Nullable DoubleTextHeaderBinding headerBinding, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout, @NonNull ToolbarComponent toolbar) {
    // No observed fields are registered.
    super(bindingComponent, root, DEFAULT_VALUE);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setLevel(int level);
  public abstract void setColor(int color);

  /** The induction form (layout fragment_induction_form), as its fragment inflates it. */
  @NonNull
  public static BaseInductionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself. A
    // null binding component is passed to the constructor.
    return new InductionBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_induction_form, null, false));
  }
}
