/*
 * Binds one of two score layouts behind a single type. bind wraps a card-rooted score item as
 * variant 0, or, when handed a LinearLayout, delegates to bindHeader, which builds variant 1
 * through the second constructor. Both paths look up every required child in order and throw with
 * the resource name of the first missing one. The two layouts contain different views, so the
 * shared fields are typed loosely and hold different views per variant, and getRoot casts the root
 * back according to layoutVariant.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBindings;

public final class ScorePercentageBinding implements ViewBinding {
  // Selects the root type: 0 is a card, 1 a linear layout, anything else a coordinator layout.
  public final int layoutVariant;

  public final ViewGroup rootView;

  /**
   * Holds the progress bar in variant 0 and the header assistant in variant 1.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView detailsAction;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the title text in variant 0 but the line chart in variant 1, so casting it to TextView
   * fails there.
   */
  @NonNull
  public final View titleText;

  /**
   * Holds the subscore text in variant 0 and the legend layout in variant 1.
   */
  @NonNull
  public final View subscoreText;

  /**
   * layoutVariant is taken as given here, so this constructor is the only one that can record the
   * coordinator variant.
   */
  public ScorePercentageBinding(ViewGroup rootView, View guideline, View progressBar,
      @NonNull TextView detailsAction, @NonNull TextView scoreText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView subscoreText, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.detailsAction = detailsAction;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.subscoreText = subscoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutVariant = this.layoutVariant;
    ViewGroup rootView = this.rootView;
    // bind only produces variants 0 and 1; a mismatch between the variant and the root class
    // throws ClassCastException.
    switch (layoutVariant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  @NonNull
  public static ScorePercentageBinding bind(@NonNull View rootView) {
    // The Cooper test's header (content_cooper_test) is this binding's linear-layout variant.
    if (rootView instanceof LinearLayout) {
      return bindHeader((LinearLayout) rootView);
    }
    // Only non-linear roots reach this point, because the LinearLayout check above runs before the
    // CardView cast on this path.
    int id;
    missingId: {
      // id is set before each lookup, so the message after the block names the view that was
      // missing.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pb_diary_item_info_score_percentage;
      ContentLoadingProgressBar pbDiaryItemInfoScorePercentage =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDiaryItemInfoScorePercentage == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_details_action;
      TextView tvDiaryItemInfoScorePercentageDetailsAction =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageDetailsAction == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_score;
      TextView tvDiaryItemInfoScorePercentageScore =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageScore == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_subtitle;
      TextView tvDiaryItemInfoScorePercentageSubtitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_title;
      TextView tvDiaryItemInfoScorePercentageTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageTitle == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_porcentage_subscore;
      TextView tvDiaryItemInfoScorePorcentageSubscore =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePorcentageSubscore == null) {
        break missingId;
      }

      // The root must be a CardView here; any other non-linear root, such as a CoordinatorLayout,
      // throws ClassCastException.
      return new ScorePercentageBinding((CardView) rootView, guideline,
          pbDiaryItemInfoScorePercentage, tvDiaryItemInfoScorePercentageDetailsAction,
          tvDiaryItemInfoScorePercentageScore, tvDiaryItemInfoScorePercentageSubtitle,
          tvDiaryItemInfoScorePercentageTitle, tvDiaryItemInfoScorePorcentageSubscore, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Builds the linear layout variant with a header assistant and a chart.
  public ScorePercentageBinding(LinearLayout rootView, LinearLayout headerBlock,
      HeaderAssistant headerAssistant, LineChartExt chart, LinearLayout contentLayout,
      TextView detailsAction, TextView scoreText, TextView subtitleText) {
    // Fixed at 1 so that getRoot casts back to LinearLayout.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.progressBar = headerAssistant;
    this.titleText = chart;
    this.subscoreText = contentLayout;
    this.detailsAction = detailsAction;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
  }

  /** Binds the Cooper test's header layout (content_cooper_test) as the linear-layout variant. */
  private static ScorePercentageBinding bindHeader(LinearLayout rootView) {
    int id;
    missingId: {
      // Each lookup assigns id inline, so the failure message reports the last id tried; the
      // generic findChildViewById infers each view type from its variable.
      LinearLayout headerBlock = ViewBindings.findChildViewById(rootView, id = R.id.ly_header);
      if (headerBlock == null) break missingId;
      HeaderAssistant headerAssistant = ViewBindings.findChildViewById(rootView, id = R.id.header_assistant);
      if (headerAssistant == null) break missingId;
      LineChartExt chart = ViewBindings.findChildViewById(rootView, id = R.id.line_chart_cooper_test);
      if (chart == null) break missingId;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id = R.id.ly_legend);
      if (legend == null) break missingId;
      TextView noData = ViewBindings.findChildViewById(rootView, id = R.id.tv_health_test_not_data);
      if (noData == null) break missingId;
      TextView unit = ViewBindings.findChildViewById(rootView, id = R.id.tv_legend_unit);
      if (unit == null) break missingId;
      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.tv_health_test_title);
      if (title == null) break missingId;
      // Argument order decides the fields: the legend fills contentLayout, the not-data text fills
      // detailsAction, the unit text fills scoreText and the title fills subtitleText.
      return new ScorePercentageBinding(rootView, headerBlock, headerAssistant, chart, legend, noData, unit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
