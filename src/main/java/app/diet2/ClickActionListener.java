/*
 * One click listener that serves three screens and picks its action from kind. Kind 0 toggles an
 * intake row in the diet menu. Kind 1 passes a schedule to a booking listener. Any other kind
 * selects a template from an ObsaLinAdapter list. first and second hold the action's two objects
 * and are cast back on each click, and position is the adapter position captured when the listener
 * was made.
 */
package app.diet2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.RunAndHideOnAnimationEnd;
import app.booking.ui.PlaceMapViewHolder;
import app.booking2.BookingListener;
import app.diet.BaseDietItemBinding;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.diet.Intake;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import obsalin.ui.ObsaLinActions;
import obsalin.ui.ObsaLinAdapter;

public final class ClickActionListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int position;

    /**
     * The argument order is (position, kind, first, second). A kind that does not match the
     * objects makes the casts in onClick throw ClassCastException.
     */
    public ClickActionListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.position = i;
    }

    /**
     * Fixes kind at 2, so clicks go to the default branch.
     */
    public ClickActionListener(ObsaLinAdapter obsaLinAdapter, int i, RecyclerView.ViewHolder viewHolder) {
        this.kind = 2;
        this.first = obsaLinAdapter;
        this.position = i;
        this.second = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IntakeMenuViewHolder holder = (IntakeMenuViewHolder) this.first;
                IntakeMenuAdapter adapter = (IntakeMenuAdapter) this.second;
                // Throws NullPointerException if either object is null; the strings are only
                // messages.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BaseDietItemBinding binding = holder.getBinding();
                LinearLayout content = binding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(content, "holder.binding.lyItemIntakeContent");
                View arrow = binding.primaryIcon;
                Intrinsics.checkNotNullExpressionValue(arrow, "holder.binding.ivDietItemIntakeArrow");
                // Any visibility other than VISIBLE, including INVISIBLE as well as GONE, takes
                // the expand branch.
                int visibility = content.getVisibility();
                ArrayList<Integer> expandedIds = adapter._idIntakesSelected;
                ArrayList<Intake> intakeList = adapter.intakes;
                // A visible content row is being collapsed.
                if (visibility == View.VISIBLE) {
                    // Integer.valueOf makes this remove(Object), which deletes the id itself
                    // rather than the entry at that index. Only the first matching copy goes.
                    expandedIds.remove(Integer.valueOf(intakeList.get(this.position).getIdIntake()));
                    LinearLayoutCleaner linearLayoutCleaner = new LinearLayoutCleaner(content);
                    Animation fadeOut = AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_out);
                    // The row stays visible while it fades. The listener receives the content view
                    // and the cleaner to run when the fade ends.
                    fadeOut.setAnimationListener(new RunAndHideOnAnimationEnd(content, linearLayoutCleaner));
                    content.startAnimation(fadeOut);
                    arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
                    return;
                } else {
                    // ArrayList.add accepts duplicates, and each collapse removes only one copy.
                    expandedIds.add(Integer.valueOf(intakeList.get(this.position).getIdIntake()));
                    Intake intake = intakeList.get(this.position);
                    Intrinsics.checkNotNullExpressionValue(intake, "intakeList[position]");
                    // Fills the row before it is shown, using the adapter's current editable flag
                    // and listener.
                    holder.bindIntake(content, intake, adapter.getEditable(), adapter.getListener());
                    content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
                    content.setVisibility(View.VISIBLE);
                    arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                    return;
                }
            case 1:
                BookingListener bookingListener = (BookingListener) this.first;
                Schedule schedule = (Schedule) this.second;
                int viewType = PlaceMapViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(bookingListener, "$listener");
                Intrinsics.checkNotNullParameter(schedule, "$details");
                bookingListener.updateSchedule(schedule, this.position);
                return;
            default:
                ObsaLinAdapter obsaLinAdapter = (ObsaLinAdapter) this.first;
                int itemPosition = this.position;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(obsaLinAdapter, "this$0");
                ObsaLinActions actions = obsaLinAdapter.actions;
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                try {
                    // Filter entries sit one below the adapter position, so position 3 reads entry
                    // 2 and position 0 would ask for index -1. getFirst of that entry is the
                    // template passed on.
                    actions.onTemplateSelected(obsaLinAdapter.filterList.get(itemPosition - 1).getFirst());
                    return;
                } catch (IndexOutOfBoundsException exception) {
                    Toast.makeText(viewHolder.itemView.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    actions.onFilterRequested();
                    return;
                }
        }
    }
}
