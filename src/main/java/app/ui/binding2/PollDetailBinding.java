/*
 * Holds an already-built poll detail screen: a linear root, a header container, a title text and
 * nested bindings for the action button, a multi-layout body and the health-test footer. Every
 * part comes in through the constructor with no lookup here, and getRoot returns the stored root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.IconButtonBinding;
import app.ui.binding.MultiLayoutBinding;

public final class PollDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconButtonBinding actionLayout;

  @NonNull
  public final MultiLayoutBinding bodyView;

  @NonNull
  public final BasicHealthTestBinding footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView titleText;

  public PollDetailBinding(@NonNull LinearLayout rootView, @NonNull IconButtonBinding actionLayout,
      @NonNull MultiLayoutBinding bodyView, @NonNull BasicHealthTestBinding footerView,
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
