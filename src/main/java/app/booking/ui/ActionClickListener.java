/*
 * Routes a click on a booking row's action control to BookingActions. The int chosen at
 * construction picks the call: 0 shows the schedule and any other value cancels it. The listener
 * and schedule are captured once and reused on every click.
 */
package app.booking.ui;

import android.view.View;

import app.booking2.BookingActions;
import com.zalnerix.common.entities.api.booking.Schedule;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int i;
    public final BookingActions listener;
    public final Schedule details;


    public ActionClickListener(BookingActions listener, Schedule details, int i) {
        this.i = i;
        this.listener = listener;
        this.details = details;

    }

    @Override
    public final void onClick(View view) {
        int i = this.i;
        Schedule details = this.details;
        BookingActions listener = this.listener;
        // Every value other than 0, negative ones included, falls through to cancelSchedule, so a
        // new action needs its own case before default.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(details, "$details");
                listener.showSchedule(details);
                return;
            default:
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(details, "$details");
                listener.cancelSchedule(details);
        }
    }
}
