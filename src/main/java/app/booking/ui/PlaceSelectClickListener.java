/*
 * Forwards a click to BookingActions.updateBookingStatus with the schedule, list position and
 * String place id fixed at construction.
 */
package app.booking.ui;

import android.view.View;

import app.booking2.BookingActions;
import com.zalnerix.common.entities.api.booking.Schedule;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectClickListener implements View.OnClickListener {
    public final BookingActions listener;
    public final Schedule details;
    public final int position;
    public final String placeId;


    public PlaceSelectClickListener(BookingActions listener, Schedule details, int position, String placeId) {
        this.listener = listener;
        this.details = details;
        this.position = position;
        this.placeId = placeId;

    }

    @Override
    public final void onClick(View view) {
        BookingActions listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Schedule details = this.details;
        Intrinsics.checkNotNullParameter(details, "$details");
        String placeId = this.placeId;
        // A null place id is not rejected by the constructor; it fails only here, on the first
        // click.
        Intrinsics.checkNotNullParameter(placeId, "$placeId");
        // This calls updateBookingStatus, not updateBookingState as the int-id listener does, and
        // passes the id as a String.
        listener.updateBookingStatus(details, this.position, placeId);

    }
}
