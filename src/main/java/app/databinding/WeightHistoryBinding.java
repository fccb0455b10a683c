/*
 * Declares a weighing history row: an icon, date, hour and value texts, and a tint colour that
 * WeightHistoryBindingImpl applies to the icon when it rebinds. inflate builds that subclass over
 * the item_info_weiging_history layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WeightHistoryBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  @NonNull public final TextView valueText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView hourText;
  @NonNull public final AppCompatImageView imageView;

  /**
   * Read at rebind time; change it through setTintColor so a rebind is scheduled.
   */
  public int tintColor;

  /**
   * The argument order is image, date, hour, value, which matches the subclass's mapped slots 1 to
   * 4.
   */
  public WeightHistoryBinding(Object impl, View root, AppCompatImageView imageView, TextView dateText, TextView hourText, TextView valueText) {
    super(impl, root, 0);

    this.imageView = imageView;
    this.dateText = dateText;
    this.hourText = hourText;
    this.valueText = valueText;
  }

  public abstract void setTintColor(int tintColor);

    /** Inflates the layout item_info_weiging_history under parent, attached as attachToParent says. */
    public static WeightHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new WeightHistoryBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_info_weiging_history, parent, attachToParent));
    }
}
