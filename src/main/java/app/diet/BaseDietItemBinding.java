/*
 * Holds the views of one diet list item as final references a subclass resolves: two icons, a
 * content row, a progress bar, a compact switch and four text views. It also keeps one colour slot
 * that the subclass writes in setColor and applies in its binding pass.
 */
package app.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDietItemBinding extends ViewDataBinding {

  public final AppCompatImageView primaryIcon;

  public final AppCompatImageView secondaryIcon;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final com.zalnerix.common.customutils.CustomCompactSwitch switchView;

  public final AppCompatTextView titleText;

  public final TextView valueText;

  public final AppCompatTextView subtitleText;

  public final TextView statusText;

  /**
   * Written by setColor; DietItemBinding uses it to colour the progress bar, the switch and the
   * status text.
   */
  public int mColor;

  public BaseDietItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon,
      LinearLayout contentLayout, ProgressBar progressBar,
      com.zalnerix.common.customutils.CustomCompactSwitch switchView,
      AppCompatTextView titleText, TextView valueText, AppCompatTextView subtitleText,
      TextView statusText) {
    // Registers no observable fields with ViewDataBinding, since the only bound value is the plain
    // int colour.
    super(_bindingComponent, _root, 0);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setColor(int color);

  /**
   * Same value as mColor before setColor runs.
   */
  public static final int DEFAULT_VALUE = 0;
}
