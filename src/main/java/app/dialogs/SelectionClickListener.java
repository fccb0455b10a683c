/*
 * Handles two kinds of row click that both carry the row position: checking an option in a
 * single-choice selector dialog, or updating a booking schedule at that position. The constructor
 * takes position first, then kind, holder and details, and both untyped objects are cast per
 * branch. Kind 0 is the selector branch, and every other kind is the schedule branch.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.zalnerix.common.entities.api.booking.Schedule;

import a3.SelectionRunnable;
import app.booking2.BookingActions;
import app.booking.ui.BookingViewHolder2;

public final class SelectionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object holder;
  public final Object details;
  public final int position;

  public SelectionClickListener(int position, int kind, Object holder, Object details) {
    this.kind = kind;
    this.holder = holder;
    this.details = details;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    int kind = this.kind;
    int position = this.position;
    Object details = this.details;
    Object holder = this.holder;
    switch(kind) {
      case 0: {
        RadioButton radioButton = ((RadioButton) holder);
        final SingleSelectorDialogFragment.OnItemSelectedListener onItemSelectedListener = ((SingleSelectorDialogFragment.OnItemSelectedListener) details);

        // The button is checked synchronously; the callback posted below runs 400 ms later on the
        // main thread with this listener's position.
        radioButton.setChecked(true);
        // Delay the selection callback so the checked state is visible first
        new Handler(Looper.getMainLooper()).postDelayed(new SelectionRunnable(position, 1, onItemSelectedListener), 400L);

        break;
      }
      default: {
        final BookingActions bookingActions = ((BookingActions) holder);
        final Schedule schedule = ((Schedule) details);

        int STATE_NONE = BookingViewHolder2.STATE_NONE;
        // Passes the row position along with the schedule.
        bookingActions.updateSchedule(schedule, position);

        break;
      }
    }
  }
}
