/*
 * Exposes the two text views and an int index of a data-bound layout. Subclasses implement
 * setIndex, while getIndex reads mIndex directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Defaults to 0 until it is set.
   */
  public int mIndex;

  public final TextView textFirst;

  public final TextView textSecond;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextPairBinding(View _root, TextView textFirst, TextView textSecond,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  /** A session's date line (layout item_workout_date, WorkoutDateBinding), as SessionHistoryAdapter inflates it. */
  public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class generated for the layout and returns it typed as
    // TextPairBinding; attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.item_workout_date, root, attachToRoot);
  }
}
