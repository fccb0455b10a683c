/*
 * Holds an already-built diary detail screen: a linear root, a header container, a title text and
 * three nested bindings for the action button, the score body and the health-test footer. It has
 * no inflate or bind of its own, so callers construct every part and pass it in, and getRoot
 * returns the stored root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.IconButtonBinding;

public final class DiaryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconButtonBinding actionLayout;

  @NonNull
  public final ScorePercentageBinding bodyView;

  @NonNull
  public final BasicHealthTestBinding footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView titleText;

  public DiaryDetailBinding(@NonNull LinearLayout rootView, @NonNull IconButtonBinding actionLayout,
      @NonNull ScorePercentageBinding bodyView, @NonNull BasicHealthTestBinding footerView,
      @NonNull LinearLayout headerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
