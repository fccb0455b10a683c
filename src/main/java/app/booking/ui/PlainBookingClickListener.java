/*
 * Forwards a click to BookingActions.updateBookingState with the schedule and list position fixed
 * at construction and no place id.
 */
package app.booking.ui;

import android.view.View;

import app.booking2.BookingActions;
import com.zalnerix.common.entities.api.booking.Schedule;
import kotlin.jvm.internal.Intrinsics;

public final class PlainBookingClickListener implements View.OnClickListener {
    public final BookingActions listener;
    public final Schedule details;
    public final int position;


    public PlainBookingClickListener(BookingActions listener, Schedule details, int position) {
        this.listener = listener;
        this.details = details;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        BookingActions listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Schedule details = this.details;
        Intrinsics.checkNotNullParameter(details, "$details");
        // null fills the place-id argument that BookingIdClickListener fills with a boxed int, so
        // the receiver has to accept a missing place.
        listener.updateBookingState(details, this.position, null);
    }
}
