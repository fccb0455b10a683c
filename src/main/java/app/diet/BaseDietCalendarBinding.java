/*
 * Keeps the views of the diet calendar screen as final references that a concrete subclass
 * resolves and passes in once: a week selector, tabs, a list, a frame, a progress bar, a toolbar,
 * a title and an included BaseDietInfoBinding. mColor is public state that the subclass's setColor
 * writes and its binding pass reads. inflate builds the concrete DietCalendarBinding over layout
 * fragment_diet.
 */
package app.diet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.calendaritem.CalendarWeekSelector;

public abstract class BaseDietCalendarBinding extends ViewDataBinding {

  public final CalendarWeekSelector calendarWeekSelector;

  /**
   * Child binding of the included info layout; DietCalendarBinding forwards invalidateAll,
   * pending-binding checks and executeBindings to it.
   */
  public final BaseDietInfoBinding dietInfo;

  public final FrameLayout frameLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final com.zalnerix.common.ui.ToolbarComponent toolbar;

  public final TextView titleText;

  /**
   * Starts at 0 like any int field, the same value as DEFAULT_VALUE, until setColor stores a
   * colour.
   */
  public int mColor;

  public BaseDietCalendarBinding(Object _bindingComponent, View _root,
      CalendarWeekSelector calendarWeekSelector, BaseDietInfoBinding dietInfo,
      FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView,
      TabLayout tabLayout, com.zalnerix.common.ui.ToolbarComponent toolbar, TextView titleText) {
    super(_bindingComponent, _root, 1);
    this.calendarWeekSelector = calendarWeekSelector;
    this.dietInfo = dietInfo;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setColor(int color);

  /** The week selector and the tabs under the names an intake's sync result reads them (ui/callbacks CallbackDispatcher 18). */
  public CalendarWeekSelector getWeekView() {
    return calendarWeekSelector;
  }

  public TabLayout getTabBar() {
    return tabLayout;
  }

  /**
   * The view is inflated with a null parent and attachToRoot false, so the caller must add the
   * returned root to a container itself; a null binding component is passed through.
   */
  public static BaseDietCalendarBinding inflate(android.view.LayoutInflater inflater) {
    return new DietCalendarBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_diet, null, false));
  }

  public abstract void setSecondaryColor(int secondaryColor);

  public static final int DEFAULT_VALUE = 0;
}
