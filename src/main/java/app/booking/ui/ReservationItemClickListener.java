/*
 * Toggles the expandable detail section of a booking row whose binding is passed in directly,
 * following the same steps as ItemClickListener but reporting to BookingListener. Closing removes
 * the schedule id from the caller's selected-id list and fades the section out with no extra
 * callback. Opening records the id and either fades the section in, or, for a numbered-seat
 * schedule with no places yet, shows the progress bar and hands off to
 * BookingListener.showProgress. Unlike ItemClickListener, it does not rebind the schedule before
 * opening.
 */
package app.booking.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.bindings.BookingDetailBindingBase;
import app.booking2.BookingListener;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import app.animation.RunAndHideOnAnimationEnd;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReservationItemClickListener implements View.OnClickListener {
    public final BookingDetailBindingBase bindingBookingView;
    /**
     * Caller-owned list of open schedule ids, changed in place on every open and close.
     */
    public final ArrayList<Integer> _idActivitySelected;
    public final Schedule details;
    public final PlaceMapViewHolder this$0;
    public final BookingListener listener;
    public final int position;


    public ReservationItemClickListener(BookingDetailBindingBase bindingBookingView, ArrayList activitySelected, Schedule details, PlaceMapViewHolder this$0, BookingListener bookingListener, int position) {
        this.bindingBookingView = bindingBookingView;
        this._idActivitySelected = activitySelected;
        this.details = details;
        this.this$0 = this$0;
        this.listener = bookingListener;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        BookingDetailBindingBase bindingBookingView = this.bindingBookingView;
        Intrinsics.checkNotNullParameter(bindingBookingView, "$bindingBookingView");
        ArrayList _idActivitySelected = this._idActivitySelected;
        Intrinsics.checkNotNullParameter(_idActivitySelected, "$_idActivitySelected");
        Schedule details = this.details;
        Intrinsics.checkNotNullParameter(details, "$details");
        PlaceMapViewHolder this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookingListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");

        LinearLayout linearLayout = bindingBookingView.contentLayout;
        // INVISIBLE and GONE both count as closed.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            // The boxed Integer selects remove(Object), so the id value is removed rather than the
            // element at that index; an absent id leaves the list unchanged.
            _idActivitySelected.remove(Integer.valueOf(details.getId()));
            Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_out);
            // The callback is null, so unlike ItemClickListener nothing extra runs when the
            // fade-out ends.
            loadAnimation.setAnimationListener(new RunAndHideOnAnimationEnd(linearLayout, null));
            linearLayout.startAnimation(loadAnimation);
            View imageView = bindingBookingView.arrowIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "bindingBookingView.ivBookingDetailArrow");
            // The arrow rotates left on close and right on open, matching the section's state.
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
        } else {
            // ArrayList does not deduplicate, so the id is added only when it is not already
            // present, for example while places are still loading.
            if (!_idActivitySelected.contains(Integer.valueOf(details.getId()))) {
                _idActivitySelected.add(Integer.valueOf(details.getId()));
            }
            // Only numbered-seat schedules need their places before the section can open; all
            // others open at once below.
            if (details.getBookingInfo().isNumberedSeat()) {
                // opened becomes Unit when the section opens and stays null when places are
                // missing, which picks the loading path below.
                Unit opened;
                if (details.getPlaces() != null) {
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                    linearLayout.setVisibility(View.VISIBLE);
                    View imageView2 = bindingBookingView.arrowIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "bindingBookingView.ivBookingDetailArrow");
                    imageView2.startAnimation(AnimationUtils.loadAnimation(imageView2.getContext(), R.anim.anim_rotate_right));
                    opened = Unit.INSTANCE;
                } else {
                    opened = null;
                }
                if (opened == null) {
                    ProgressBar progressBar = bindingBookingView.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    // The section is left closed here, so a later click returns to this branch
                    // until places are present.
                    listener.showProgress(details, this.position, progressBar);
                }
            } else {
                linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                linearLayout.setVisibility(View.VISIBLE);
                View imageView3 = bindingBookingView.arrowIcon;
                Intrinsics.checkNotNullExpressionValue(imageView3, "bindingBookingView.ivBookingDetailArrow");
                imageView3.startAnimation(AnimationUtils.loadAnimation(imageView3.getContext(), R.anim.anim_rotate_right));
            }
        }

    }
}
