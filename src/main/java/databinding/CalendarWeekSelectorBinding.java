/*
 * Binds the week selector's header views and seven day items by id once, so callers reach them
 * through final fields instead of repeated lookups. bind resolves every child through required,
 * which throws NullPointerException naming the missing view's resource. The seven day items are
 * looked up first, in order, and then the header views. The constructor copies array slots 0 to 6
 * into itemDay1 to itemDay7. getRoot returns the view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.calendaritem.ItemDaySelector;

/**
 * View binding of component_calendar_week_selector: the header (arrows, month label, calendar
 * button) and the seven day items.
 */
public final class CalendarWeekSelectorBinding implements ViewBinding {
    private final View rootView;
    public final View lyHeaderSelector;
    public final ImageView ivLeftArrow;
    public final ImageView ivRightArrow;
    public final ImageView ivCalendar;
    public final TextView tvSelectedDateText;
    public final ItemDaySelector itemDay1;
    public final ItemDaySelector itemDay2;
    public final ItemDaySelector itemDay3;
    public final ItemDaySelector itemDay4;
    public final ItemDaySelector itemDay5;
    public final ItemDaySelector itemDay6;
    public final ItemDaySelector itemDay7;

    /**
     * days must hold at least seven entries: index 0 becomes itemDay1 and index 6 becomes
     * itemDay7, so the array order sets the field order.
     */
    private CalendarWeekSelectorBinding(View rootView, View lyHeaderSelector, ImageView ivLeftArrow,
            ImageView ivRightArrow, ImageView ivCalendar, TextView tvSelectedDateText, ItemDaySelector[] days) {
        this.rootView = rootView;
        this.lyHeaderSelector = lyHeaderSelector;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.ivCalendar = ivCalendar;
        this.tvSelectedDateText = tvSelectedDateText;
        this.itemDay1 = days[0];
        this.itemDay2 = days[1];
        this.itemDay3 = days[2];
        this.itemDay4 = days[3];
        this.itemDay5 = days[4];
        this.itemDay6 = days[5];
        this.itemDay7 = days[6];
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CalendarWeekSelectorBinding bind(View rootView) {
        // Position i of dayIds fills days[i]. For example, R.id.item_day_3 sits at index 2 and
        // ends up in itemDay3, so reordering this array reorders the fields.
        int[] dayIds = {R.id.item_day_1, R.id.item_day_2, R.id.item_day_3, R.id.item_day_4,
                R.id.item_day_5, R.id.item_day_6, R.id.item_day_7};
        ItemDaySelector[] days = new ItemDaySelector[7];
        for (int i = 0; i < 7; i++) {
            // A missing day item throws before any header lookup runs, so the error names the
            // first absent day id.
            days[i] = required(rootView, dayIds[i]);
        }
        return new CalendarWeekSelectorBinding(rootView, required(rootView, R.id.ly_header_selector),
                required(rootView, R.id.iv_left_arrow), required(rootView, R.id.iv_right_arrow),
                required(rootView, R.id.iv_calendar), required(rootView, R.id.tv_selected_date_text), days);
    }

    /**
     * T is inferred from the caller's target type. A view of another class under that id fails
     * with ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its readable resource name, so the message
            // identifies the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
