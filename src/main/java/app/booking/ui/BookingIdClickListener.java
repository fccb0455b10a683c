/*
 * Forwards a click to BookingActions.updateBookingState with the schedule, list position and int
 * place id fixed at construction.
 */
package app.booking.ui;

import android.view.View;

import app.booking2.BookingActions;
import com.zalnerix.common.entities.api.booking.Schedule;
import kotlin.jvm.internal.Intrinsics;

public final class BookingIdClickListener implements View.OnClickListener {
    public final BookingActions listener;
    public final Schedule details;
    public final int position;
    public final int placeId;


    public BookingIdClickListener(BookingActions listener, Schedule details, int position, int placeId) {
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
        // The int is boxed here, so this path never passes a null place id, unlike
        // PlainBookingClickListener, which passes null in the same argument.
        Integer placeId = this.placeId;
        listener.updateBookingState(details, this.position, placeId);

    }
}
