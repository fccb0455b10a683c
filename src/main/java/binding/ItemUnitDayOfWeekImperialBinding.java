package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of item_unit_day_of_week_imperial: the calendar's day-of-week letters from Sunday (CalendarScreen's header).
 * Missing from the sources; written from its caller. Inflating fails if a letter view is missing.
 */
public final class ItemUnitDayOfWeekImperialBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemUnitDayOfWeekImperialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitDayOfWeekImperialBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_unit_day_of_week_imperial, null, false);
    int[] letters = {R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday,
        R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday};
    for (int id : letters) {
      if (!(root.findViewById(id) instanceof TextView)) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
    }
    return new ItemUnitDayOfWeekImperialBinding((LinearLayout) root);
  }
}
