/*
 * Routes one click to one of ten handlers, chosen by the kind code given at construction. They
 * cover confirmation and obligation dialogs, poll answers, expandable health-test cards, booking
 * selection, shop products, waiting lists and sport selection. Target and payload are untyped and
 * cast per branch, so each kind must be built with the objects its branch expects. Kinds 0 to 8
 * have their own branches, and any other value runs sport selection. Kind 0 accepts where
 * ActionClickListener kind 0 cancels, and kind 8 passes the cancel waiting-list value where that
 * class's kind 8 passes the add value.
 */
package app.dialogs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;


import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.elbemex.BookingData;

import java.util.NoSuchElementException;

import app.animation.HideViewOnAnimationEnd;
import app.adapters.BookingViewHolder;
import app.healthtest.adapters.CooperItemViewHolder;
import app.healthtest.adapters.RockportTestViewHolder;
import app.shop.ui.ShopProductViewHolder;
import app.booking2.BookingActions;
import app.booking2.BookingListener;
import app.booking2.WaitingListAction;
import app.booking.ui.PlaceMapViewHolder;
import app.booking.ui.BookingViewHolder2;
import timetable.booking2.BookingSelectionListener;
import addreplace.adapter.ExercisesAdapter;
import app.poll.PollDetailFragment;

public final class MultiActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object payload;

  public MultiActionClickListener(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    Object payload = this.payload;
    // kind selects which captured click handler runs
    switch(kind) {
      // Accept button: the dialog is dismissed before onAccept runs, and without a listener the
      // click only closes it.
      case 0: {
        final ConfirmationDialog confirmationDialog = ((ConfirmationDialog) target);
        final DialogConfirmationData data = ((DialogConfirmationData) payload);

        int i = ConfirmationDialog.DEFAULT_VALUE;

        confirmationDialog.dismiss();
        DialogActionListener listener = data.getListener();
        if (listener != null) {
            listener.onAccept();
        }

        break;
      }
      // Only closes the obligation dialog; no listener is called.
      case 1: {
        final ConfirmationDialogFragment confirmationDialogFragment = ((ConfirmationDialogFragment) target);
        final DialogObligationData data = ((DialogObligationData) payload);

        int i = ConfirmationDialogFragment.defaultId;

        confirmationDialogFragment.dismiss();

        break;
      }
      case 2: {
        final ResultPollData data = ((ResultPollData) target);
        final PollDetailFragment pollDetailFragment = ((PollDetailFragment) payload);

        int INITIAL_INDEX = PollDetailFragment.INITIAL_INDEX;

        // Sends an answer only when a send listener exists; otherwise the dialog just closes.
        try {
            OnSendCustomPollListener onSendCustomPoll = data.getOnClickSendCustomPoll();
            if (onSendCustomPoll != null) {
                String idPoll = data.getPollDataItem().getIdPoll();
                // The chosen answer is the one whose icon matches the selected position
                Answer selectedAnswer = null;
                // Only the first question is answered. Answer icons are 1-based while the
                // selection is 0-based: selected index 2 matches the answer whose icon is 3.
                for (Answer answer : data.getPollDataItem().getQuestions().get(0).getAnswers()) {
                    if (answer.getIcon() == pollDetailFragment.getSelectedIndex() + 1) {
                        selectedAnswer = answer;
                        break;
                    }
                }
                // No matching icon raises NoSuchElementException, which the catch below turns into
                // an error toast and a log entry; dismiss is skipped, so the dialog stays open.
                if (selectedAnswer == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                // The answer goes out as a single question-answer pair with its three trailing
                // text fields empty.
                onSendCustomPoll.onSendCustomPoll(new ParamsAnswerPoll(idPoll,
                        java.util.Collections.singletonList(new QuestionAndAnswer(data.getPollDataItem().getQuestions().get(0).getIdQuestion(),
                                selectedAnswer.getIdAnswer(), "", "", ""))));
            }

            pollDetailFragment.dismiss();

        } catch (Exception e) {
            // Any failure in the try lands here, including an empty question list or a missing
            // match; requireContext itself throws if the fragment is no longer attached.
            Toast.makeText(pollDetailFragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
            support.ErrorLoggingKt.logError(e, null);
        }

        break;
      }
      case 3: {
        final LinearLayout linearLayout = ((LinearLayout) target);
        final CooperItemViewHolder cooperItemViewHolder = ((CooperItemViewHolder) payload);

        int defaultViewType = CooperItemViewHolder.defaultViewType;
        // Only GONE counts as collapsed, so an INVISIBLE panel takes the closing path. Opening
        // makes the panel visible at once so the open animation shows, and rotates the arrow
        // right.
        if (linearLayout.getVisibility() == View.GONE) {
            View imageView = cooperItemViewHolder.getItemBinding().arrowImage;
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
            linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            View imageView = cooperItemViewHolder.getItemBinding().arrowImage;
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
            // Closing never changes visibility here; the panel stays on screen during the
            // animation, and the HideViewOnAnimationEnd listener receives the panel to act on when
            // it ends.
            Animation animationTranslateClose = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
            animationTranslateClose.setAnimationListener(new HideViewOnAnimationEnd(linearLayout));
            linearLayout.startAnimation(animationTranslateClose);
        }

        break;
      }
      // Same expand and collapse as kind 3, but the arrow image comes in directly rather than from
      // a holder binding.
      case 4: {
        final LinearLayout linearLayout = ((LinearLayout) target);
        final ImageView imageView = ((ImageView) payload);

        int viewType = RockportTestViewHolder.viewType;
        if (linearLayout.getVisibility() == View.GONE) {
            View view2 = imageView;
            view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_rotate_right));
            linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            View view2 = imageView;
            view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.anim_rotate_left));
            Animation animationTranslateClose = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
            animationTranslateClose.setAnimationListener(new HideViewOnAnimationEnd(linearLayout));
            linearLayout.startAnimation(animationTranslateClose);
        }

        break;
      }
      case 5: {
        final BookingSelectionListener bookingSelectionListener = ((BookingSelectionListener) target);
        final BookingData details = ((BookingData) payload);

        int viewType = BookingViewHolder.VIEW_TYPE;
        // Forwards the whole booking data object to the selection listener.
        bookingSelectionListener.onBookingSelected(details);

        break;
      }
      case 6: {
        final ShopProductViewHolder shopProductViewHolder = ((ShopProductViewHolder) target);
        final Product product = ((Product) payload);

        int NO_FLAG = ShopProductViewHolder.NO_FLAG;
        // Opens the single captured product, unlike ActionClickListener kind 7, which takes the
        // first of a pair.
        shopProductViewHolder.listener.showProduct(product);

        break;
      }
      case 7: {
        final BookingListener bookingListener = ((BookingListener) target);
        final Schedule details = ((Schedule) payload);

        int VIEW_TYPE = PlaceMapViewHolder.VIEW_TYPE;
        bookingListener.onScheduleClick(details);

        break;
      }
      case 8: {
        final BookingActions bookingActions = ((BookingActions) target);
        final Schedule details = ((Schedule) payload);

        int STATE_NONE = BookingViewHolder2.STATE_NONE;

        // Passes CANCEL_TO_WAITING_LIST for the schedule to the same handler that
        // ActionClickListener kind 8 calls with the add value.
        bookingActions.handleWaitingList(details, WaitingListAction.CANCEL_TO_WAITING_LIST);

        break;
      }
      // Every kind outside 0 to 8: the captured sport goes to the adapter's delegate.
      default: {
        final ExercisesAdapter exercisesAdapter = ((ExercisesAdapter) target);
        final Sport sport = ((Sport) payload);

        exercisesAdapter.delegate.onSportSelected(sport);

        break;
      }
    }
  }
}
