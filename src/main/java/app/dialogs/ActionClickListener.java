/*
 * Dispatches one click to one of eleven handlers, chosen by the kind code fixed at construction,
 * so a single listener class serves dialogs and the diary, diet, shop, booking and training
 * screens. The constructor stores two untyped objects, target and payload, and each branch casts
 * them to the types it expects. Which object goes in which slot differs from branch to branch, so
 * a caller must pair each kind with matching arguments or onClick fails with a ClassCastException.
 * Kinds 0 to 9 have their own branches, and every other value falls through to exercise selection.
 * Most branches dismiss a dialog or forward the captured data to a listener.
 */
package app.dialogs;

import android.view.View;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.diet.ui.fragments.DietFragment;

import app.booking.ui.BookingViewHolder2;
import app.booking2.BookingActions;
import app.booking2.WaitingListAction;
import app.poll.PollDialogFragment;
import app.shop.ui.ShopProductViewHolder;
import app.training.view.ExerciseListener;
import app.training.view.SerieEditView;
import training.adapters.EditSerieViewHolder;
import training.ui.ExerciseViewHolder;
import dj.BookingActionEvent;
import diary.DiaryFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Branch selector: values 0 to 9 pick a case, and any other value, including negatives, reaches
   * the default branch.
   */
  public final int kind;
  public final Object target;
  public final Object payload;

  public ActionClickListener(int kind, Object target, Object payload) {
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
      // Cancel button of a confirmation dialog: dismisses first, then calls onCancel only if the
      // data carries a listener, so a null listener just closes the dialog.
      case 0: {
        final ConfirmationDialog confirmationDialog = ((ConfirmationDialog) target);
        final DialogConfirmationData data = ((DialogConfirmationData) payload);

        int i = ConfirmationDialog.DEFAULT_VALUE;

        confirmationDialog.dismiss();
        DialogActionListener listener = data.getListener();
        if (listener != null) {
            listener.onCancel();
        }

        break;
      }
      // Fee and credits dialog: closes it, then calls onDismiss on the optional listener.
      case 1: {
        final FeeAndCreditsTwoButtonDialogFragment feeAndCreditsTwoButtonDialogFragment = ((FeeAndCreditsTwoButtonDialogFragment) target);
        final FeeAndCreditsDialogData data = ((FeeAndCreditsDialogData) payload);

        int i = FeeAndCreditsTwoButtonDialogFragment.defaultId;

        feeAndCreditsTwoButtonDialogFragment.dismiss();
        DialogListener listener = data.getListener();
        if (listener != null) {
            listener.onDismiss();
        }

        break;
      }
      // Accept button of the permissions dialog: the dialog is already dismissed when onAccept
      // runs.
      case 2: {
        final PermissionsDialogFragment permissionsDialogFragment = ((PermissionsDialogFragment) target);
        final PermissionsDialogFragment.PermissionDataModel infoData = ((PermissionsDialogFragment.PermissionDataModel) payload);

        int i = PermissionsDialogFragment.defaultId;

        permissionsDialogFragment.dismiss();
        PermissionsDialogFragment.PermissionsListener listener = infoData.getListener();
        if (listener != null) {
            listener.onAccept();
        }

        break;
      }
      // Here target holds the data and payload holds the fragment, the reverse of the branches
      // above.
      case 3: {
        final ResultData resultData = ((ResultData) target);
        final ResultDialogFragment resultDialogFragment = ((ResultDialogFragment) payload);

        int i = ResultDialogFragment.NO_FLAGS;

        // The main action runs before dismissal; if either call throws, the catch discards the
        // exception, so a failing action leaves the dialog open.
        try {
            ResultDialogFragment.ActionListener listener = resultData.getMainAction();
            if (listener != null) {
                listener.onAction();
            }

            resultDialogFragment.dismiss();

        } catch (Exception e) {
        }

        break;
      }
      case 4: {
        final DiaryActivityDataItem diaryActivityData = ((DiaryActivityDataItem) target);
        final DiaryFragment diaryFragment = ((DiaryFragment) payload);

        int DIARY_ID = DiaryFragment.DIARY_ID;
        // Wraps the diary entry as a cancel-appointment booking action whose extra action id is
        // the web activity id; the three null arguments are left unset.
        BookingAction booking = new BookingAction(
                diaryActivityData.getId(),
                null,
                diaryActivityData.getIdAction(),
                diaryActivityData.getName(),
                diaryActivityData.getDescription(),
                BookingActionType.CANCEL_APPOINTMENT,
                diaryActivityData.getUrlImage(),
                diaryActivityData.getRoom(),
                diaryActivityData.getDuration(),
                null,
                diaryActivityData.getUrl(),
                diaryActivityData.getStaff(),
                diaryActivityData.getDate(),
                DiaryActivityActions.ACTIVITY_TO_WEB.getId(),
                null
        );
        BookingActionEvent event = new BookingActionEvent(booking);

        NavController navController = diaryFragment.navController;
        NavDestination currentDestination = navController.getCurrentDestination();
        // Navigates only while the current destination defines the scheduled videocall action;
        // with no current destination, or one without that action, the click does nothing, which
        // also covers a repeated tap after navigation has happened.
        if (currentDestination != null && currentDestination.getAction(R.id.action_main_diary_to_nav_to_scheduled_videocall) != null) {
            navController.navigate(event);
        }

        break;
      }
      case 5: {
        final ResultPollData data = ((ResultPollData) target);
        final PollDialogFragment pollDialogFragment = ((PollDialogFragment) payload);

        int NO_VALUE = PollDialogFragment.NO_VALUE;
        // Reports the skip with the poll id before closing; the skip callback is called without a
        // null check, so data for this kind needs one.
        data.getOnClickSkipPoll().onClickSkipPoll(data.getPollDataItem().getIdPoll());
        pollDialogFragment.dismiss();

        break;
      }
      case 6: {
        final String observations = ((String) target);
        final DietFragment dietFragment = ((DietFragment) payload);

        int DEFAULT_POSITION = DietFragment.DEFAULT_POSITION;
        // A null observations text shows nothing; an empty one still opens the info dialog with
        // the localized label.
        if (observations != null) {
            String label = dietFragment.getString(R.string.txt_observations_label);
            dietFragment.showInfoDialog(label, observations);
        }

        break;
      }
      case 7: {
        final ShopProductViewHolder shopProductViewHolder = ((ShopProductViewHolder) target);
        final kotlin.Pair products = ((kotlin.Pair) payload);

        int NO_FLAG = ShopProductViewHolder.NO_FLAG;
        // The row's pair of products: its first (the left slot) is opened.
        shopProductViewHolder.listener.showProduct((Product) products.getFirst());

        break;
      }
      case 8: {
        final BookingActions bookingActions = ((BookingActions) target);
        final Schedule details = ((Schedule) payload);

        int STATE_NONE = BookingViewHolder2.STATE_NONE;

        // Passes ADD_TO_WAITING_LIST for the schedule; kind 8 of MultiActionClickListener passes
        // the cancel value to the same handler.
        bookingActions.handleWaitingList(details, WaitingListAction.ADD_TO_WAITING_LIST);

        break;
      }
      case 9: {
        final EditSerieViewHolder editSerieViewHolder = ((EditSerieViewHolder) target);
        final SerieEditView serieEditView = ((SerieEditView) payload);

        int ITEM_TYPE = EditSerieViewHolder.ITEM_TYPE;
        EditSerieData serie = editSerieViewHolder.serie;
        // Nothing is saved until the holder has a serie bound.
        if (serie != null) {
            // Timestamp of the current instant in UTC: year-month-day, a literal T, then hours,
            // minutes and seconds, with no zone suffix.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = simpleDateFormat.format(new Date());
            // The new serie links to the last existing detail's id and takes the next order
            // number, size plus one: with three details it gets 4. last() throws
            // NoSuchElementException on an empty detail list, so a bound serie needs at least one
            // detail.
            serieEditView.onSerieSaved(new EditSerie(date, 0, 0, 0,
                    kotlin.collections.CollectionsKt.last(serie.getMemberWorkoutDetails())
                            .getIdDetail(), 0.0, 0.0, null, serie.getMemberWorkoutDetails().size() + 1, 0, 0, null));
        }

        break;
      }
      // Every kind outside 0 to 9; here payload is the exercise and target is the listener.
      default: {
        final Exercise exercise = ((Exercise) payload);
        final ExerciseListener exerciseListener = ((ExerciseListener) target);

        int ZERO = ExerciseViewHolder.ZERO;
        exerciseListener.onExerciseSelected(exercise);

        break;
      }
    }
  }
}
