/*
 * Abstract binding for a calendar header that holds a grid and its container. Its static inflate
 * builds the concrete CalendarHeaderBinding from the calendar_header layout, and that binding's
 * setSizeValue drives the header's tint.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.GridViewDynamic;

public abstract class CalendarBaseBinding extends ViewDataBinding {

  public final GridViewDynamic calendar;
  public final FrameLayout calendarContainer;


  public abstract void setSizeValue(int sizeValue);


  public int sizeValue;
  public static final int sDefaultValue = 0;


  public CalendarBaseBinding(Object bindingComponent, View view, GridViewDynamic calendar, FrameLayout container) {
    // No observable local fields are tracked, so the count passed to the library is 0.
    super(bindingComponent, view, 0);
    this.calendar = calendar;
    this.calendarContainer = container;

  }

  /** Inflates calendar_header (CalendarHeaderBinding), as CalendarScreen's AndroidViewBinding asks for it. */
  public static CalendarBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.calendar_header, parent, false);
    if (attachToParent) parent.addView(root);
    return new CalendarHeaderBinding(null, root);
  }



}
