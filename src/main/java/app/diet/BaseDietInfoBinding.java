/*
 * Holds the views of a nutrition summary and one colour slot that subclasses apply through
 * setColor. The views are a progress bar and text fields for consumed and total kcal and the
 * protein, carbohydrate and grease percentages.
 */
package app.diet;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDietInfoBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final TextView carbohydratesPercent;

  public final TextView greasePercent;

  public final TextView kcalConsumed;

  public final TextView kcalTotal;

  public final TextView proteinPercent;

  /**
   * Written by the subclass's setColor; DietInfoBinding reads it in its binding pass to tint the
   * progress bar.
   */
  public int mColor;

  public BaseDietInfoBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TextView carbohydratesPercent, TextView greasePercent,
      TextView kcalConsumed, TextView kcalTotal, TextView proteinPercent) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.carbohydratesPercent = carbohydratesPercent;
    this.greasePercent = greasePercent;
    this.kcalConsumed = kcalConsumed;
    this.kcalTotal = kcalTotal;
    this.proteinPercent = proteinPercent;
  }

  public abstract void setColor(int color);
}
