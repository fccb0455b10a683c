package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for a three-column item; type is stored but getRoot returns the frame for
 * every value.
 */
public final class ItemThreeColumnBinding implements ViewBinding {

  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final TextView thirdText;
  @NonNull public final FrameLayout rootLayout;
  public final int type;

  /**
   * type does not change which root is returned; all values fall through to the frame.
   */
  public ItemThreeColumnBinding(FrameLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, int type) {
    this.type = type;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  @Override
  public final View getRoot() {

    FrameLayout rootLayout = this.rootLayout;

    switch (type) {
      default:
        return rootLayout;
    }
  }
}
