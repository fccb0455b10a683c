/*
 * Declares the base for a summary screen binding with two cards, each with an icon, plus a header,
 * three labels, a progress bar and a toolbar. A concrete subclass finds these views in its layout
 * and passes them through this constructor once; the fields are final. The level is kept in
 * mLevel. Both setters are abstract, so storing the values and refreshing the views happens only
 * in that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomProgressBar;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class SummaryCardsBinding extends ViewDataBinding {
  public int mLevel;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final HeaderDoubleText headerText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final ToolbarComponent toolbar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  public static final int DEFAULT_VALUE = 0;

  public SummaryCardsBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull HeaderDoubleText headerText, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull CustomProgressBar progressBar, @NonNull ToolbarComponent toolbar, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    // Zero local observable fields are registered with the library.
    super(bindingComponent, root, DEFAULT_VALUE);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.headerText = headerText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Every concrete subclass must accept both level and color, although only the level has a field
   * here.
   */
  public abstract void setLevel(int level);

  public abstract void setColor(int color);
}
