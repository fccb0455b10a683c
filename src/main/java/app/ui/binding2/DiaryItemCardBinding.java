/*
 * Holds the views of a diary item card: its linear root, the card and a status icon. The caller
 * supplies them, since there is no inflate or lookup here, and getRoot returns the stored root
 * unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DiaryItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView statusIcon;

  public DiaryItemCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.card = card;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
