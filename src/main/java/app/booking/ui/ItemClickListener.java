/*
 * Toggles the expandable detail section of a booking row held by BookingViewHolder2. A click on an
 * open section removes the schedule id from the caller's selected-id list, then fades the section
 * out and rotates the arrow back. A click on a closed section rebinds the schedule and records its
 * id. It then either fades the section in, or, for a numbered-seat schedule whose places are still
 * null, shows the progress bar and hands off to BookingActions.showProgress. The id list is owned
 * by the caller and changed in place.
 */
package app.booking.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.booking2.BookingActions;
import app.bindings.BookingDetailBindingBase;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import app.animation.RunAndHideOnAnimationEnd;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final BookingViewHolder2 this$0;
    /**
     * Caller-owned list of expanded schedule ids; it is added to on open and removed from on
     * close.
     */
    public final ArrayList<Integer> _idSelected;
    public final Schedule details;
    public final LinearLayout.LayoutParams paramsSeparator;
    public final BookingActions listener;
    public final int position;


    public ItemClickListener(BookingViewHolder2 this$0, ArrayList<Integer> idSelected, Schedule details, LinearLayout.LayoutParams paramsSeparator, BookingActions bookingActions, int position) {
        this.this$0 = this$0;
        this._idSelected = idSelected;
        this.details = details;
        this.paramsSeparator = paramsSeparator;
        this.listener = bookingActions;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookingViewHolder2 this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList _idSelected = this._idSelected;
        Intrinsics.checkNotNullParameter(_idSelected, "$_idSelected");
        Schedule details = this.details;
        Intrinsics.checkNotNullParameter(details, "$details");
        LinearLayout.LayoutParams paramsSeparator = this.paramsSeparator;
        Intrinsics.checkNotNullParameter(paramsSeparator, "$paramsSeparator");
        BookingActions listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        view.requestFocus();
        BookingDetailBindingBase bookingDetailBindingBase = this$0.getListBinding();
        LinearLayout linearLayout = bookingDetailBindingBase.contentLayout;
        // Only VISIBLE counts as open; INVISIBLE or GONE take the expand branch.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            // The boxed Integer selects remove(Object), so the id value is removed, not an index:
            // for id 3 in [7, 3] the 3 goes, and an absent id leaves the list unchanged.
            _idSelected.remove(Integer.valueOf(details.getId()));
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
            BookingDetailClearCallback itemBookingListener = new BookingDetailClearCallback(this$0);
            Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_out);
            // Visibility is not changed here; the layout and the clear callback are handed to
            // RunAndHideOnAnimationEnd for when the fade-out ends.
            loadAnimation.setAnimationListener(new RunAndHideOnAnimationEnd(linearLayout, itemBookingListener));
            linearLayout.startAnimation(loadAnimation);
            View imageView = bookingDetailBindingBase.arrowIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBookingDetailArrow");
            // The arrow rotates left on close and right on open, keeping it in step with the
            // section.
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
        } else {
            // Rebinding comes before any animation, so the section holds the current schedule's
            // content when it appears.
            this$0.bindSchedule(details, paramsSeparator, listener);
            // Without this check, each click while places are still loading would append the same
            // id again, because that path leaves the section closed and the next click lands here
            // once more.
            if (!_idSelected.contains(Integer.valueOf(details.getId()))) {
                _idSelected.add(Integer.valueOf(details.getId()));
            }
            if (details.getBookingInfo().isNumberedSeat()) {
                // opened is set only when the section actually opens, so it stays null exactly
                // when places are missing.
                Unit opened = null;
                if (details.getPlaces() != null) {
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                    linearLayout.setVisibility(View.VISIBLE);
                    View imageView2 = bookingDetailBindingBase.arrowIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivBookingDetailArrow");
                    imageView2.startAnimation(AnimationUtils.loadAnimation(imageView2.getContext(), R.anim.anim_rotate_right));
                    opened = Unit.INSTANCE;
                }
                if (opened == null) {
                    ProgressBar progressBar = bookingDetailBindingBase.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    // The section stays closed on this path; whether it opens later depends on
                    // what BookingActions.showProgress does with the schedule, position and bar.
                    listener.showProgress(details, this.position, progressBar);
                }
            } else {
                // Schedules without numbered seats open at once, with no check on places.
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lyBookingDetailContent");
                linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                linearLayout.setVisibility(View.VISIBLE);
                View imageView3 = bookingDetailBindingBase.arrowIcon;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivBookingDetailArrow");
                imageView3.startAnimation(AnimationUtils.loadAnimation(imageView3.getContext(), R.anim.anim_rotate_right));
            }
        }

    }
}
