/*
 * Dispatches clicks from many screens through one View.OnClickListener. The kind value picks a
 * branch, and first and second carry the objects that branch casts and uses, with their order
 * varying by branch. The branches dismiss dialogs and notify their optional listeners, pass a
 * selected item or file to a listener, navigate with arguments only when the current destination
 * offers the needed action, log an analytics event, and toggle a collapsible card with animations.
 * Each branch checks its objects with Kotlin Intrinsics and throws on null before doing any work.
 */
package app.ui.listeners2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.animation.HideViewOnAnimationEnd;
import app.diary.adapters.DiaryActivityViewHolder;
import app.diary.component.TrainingPlanComponent;
import app.diary.legacy.WorkoutResumeViewModel;
import app.dialogs.DialogConfirmationDataSingleButton;
import app.dialogs.DialogDismissListener;
import app.dialogs.DialogListener;
import app.dialogs.FeeAndCreditsThreeButtonDialogFragment;
import app.dialogs.ResultDialogFragment;
import app.dialogs.SimpleConfirmationDialog;
import app.dialogs.SimpleDialogConfirmationData;
import app.dialogs.SingleButtonConfirmationDialogFragment;
import app.healthtest.adapters.ContentTableHolder;
import app.healthtest.adapters.DownloadItemViewHolder;
import app.healthtest.adapters.DownloadListener;
import app.poll.PollDetailFragment;
import com.zalnerix.diary.databinding.ComponentTrainingPlanBinding;

import addreplace.adapter.ExercisesAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select a branch, and any other value reaches the activity-selection branch. A
     * first/second pair of the wrong types fails with ClassCastException on click.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeZoneHeaderViewHolder timeZoneHeaderViewHolder = (TimeZoneHeaderViewHolder) this.first;
                Message message = (Message) this.second;
                Intrinsics.checkNotNullParameter(timeZoneHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                // Throws NoSuchElementException when the message has no media; only the first
                // item's sid reaches the listener.
                String mediaId = CollectionsKt.first(message.getMedia()).getSid();
                timeZoneHeaderViewHolder.listener.onMediaClick(mediaId);
                return;
            case 1:
                SingleButtonConfirmationDialogFragment singleButtonConfirmationDialogFragment = (SingleButtonConfirmationDialogFragment) this.first;
                DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = (DialogConfirmationDataSingleButton) this.second;
                int defaultValue = SingleButtonConfirmationDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(singleButtonConfirmationDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogConfirmationDataSingleButton, "$data");
                // The dialog is dismissed before the optional listener hears onDismiss.
                singleButtonConfirmationDialogFragment.dismiss();
                DialogDismissListener dialogDismissListener = dialogConfirmationDataSingleButton.getListener();
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDismiss();
                    return;
                }
                return;
            case 2:
                FeeAndCreditsThreeButtonDialogFragment feeAndCreditsThreeButtonDialogFragment = (FeeAndCreditsThreeButtonDialogFragment) this.first;
                FeeAndCreditsDialogData feeAndCreditsDialogData = (FeeAndCreditsDialogData) this.second;
                int defaultId = FeeAndCreditsThreeButtonDialogFragment.defaultId;
                Intrinsics.checkNotNullParameter(feeAndCreditsThreeButtonDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(feeAndCreditsDialogData, "$data");
                feeAndCreditsThreeButtonDialogFragment.dismiss();
                DialogListener listener = feeAndCreditsDialogData.getListener();
                if (listener != null) {
                    // Same dialog and data types as kind 2 of ActionClickListener, but this button
                    // reports onCancel instead of onDismiss.
                    listener.onCancel();
                    return;
                }
                return;
            case 3:
                ResultData resultData = (ResultData) this.first;
                ResultDialogFragment resultDialogFragment = (ResultDialogFragment) this.second;
                int noFlags = ResultDialogFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                Intrinsics.checkNotNullParameter(resultDialogFragment, "this$0");
                // Unlike the other dialogs here, the listener runs before dismiss. The dialog
                // closes whether or not a listener is set.
                ResultDialogFragment.ActionListener listener2 = resultData.getListener2();
                if (listener2 != null) {
                    listener2.onAction();
                }
                resultDialogFragment.dismiss();
                return;
            case 4:
                SimpleConfirmationDialog simpleConfirmationDialog = (SimpleConfirmationDialog) this.first;
                SimpleDialogConfirmationData simpleDialogConfirmationData = (SimpleDialogConfirmationData) this.second;
                int dialogDefaultId = SimpleConfirmationDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(simpleConfirmationDialog, "this$0");
                Intrinsics.checkNotNullParameter(simpleDialogConfirmationData, "$data");
                simpleConfirmationDialog.dismiss();
                DialogDismissListener dialogDismissListener2 = simpleDialogConfirmationData.getListener();
                if (dialogDismissListener2 != null) {
                    dialogDismissListener2.onDismiss();
                    return;
                }
                return;
            case 5:
                DiaryActivityViewHolder diaryActivityViewHolder = (DiaryActivityViewHolder) this.first;
                DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) this.second;
                int viewType = DiaryActivityViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(diaryActivityViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(diaryActivityDataItem, "$diaryActivityData");
                // The booking argument carries only the diary item's id and date.
                ElbeMexAction elbeMexAction = new ElbeMexAction(diaryActivityDataItem.getId(), diaryActivityDataItem.getDate());
                NavController navController2 = diaryActivityViewHolder.navController;
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                NavDestination entry = navController2.getCurrentDestination();
                if (entry != null) {
                    // With no current destination, or one without the timetable-booking action,
                    // the click is ignored. A repeated tap after navigation therefore does
                    // nothing.
                    if (entry.getAction(R.id.action_main_diary_to_nav_to_timetable_booking) != null) {
                        Bundle bundle = new Bundle();
                        // Chooses how ElbeMexAction is stored: putParcelable if the class
                        // implements Parcelable, else putSerializable. If it implements neither,
                        // navigation goes ahead with an empty bundle.
                        if (Parcelable.class.isAssignableFrom(ElbeMexAction.class)) {
                            bundle.putParcelable("elbeMexAction", elbeMexAction);
                        } else if (Serializable.class.isAssignableFrom(ElbeMexAction.class)) {
                            bundle.putSerializable("elbeMexAction", (Serializable) (Object) elbeMexAction);
                        }
                        // Navigates by action id, with the argument stored under the key
                        // "elbeMexAction".
                        navController2.navigate(R.id.action_main_diary_to_nav_to_timetable_booking, bundle);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TrainingPlanComponent trainingPlanComponent = (TrainingPlanComponent) this.first;
                WorkoutResumeViewModel.WorkoutResumeState state = (WorkoutResumeViewModel.WorkoutResumeState) this.second;
                Intrinsics.checkNotNullParameter(trainingPlanComponent, "this$0");
                // The state must be a WorkoutV2Resume; any other state fails here with
                // ClassCastException before anything happens.
                String workoutId = ((WorkoutResumeViewModel.WorkoutResumeState.WorkoutV2Resume) state).getResume().getId();
                Intrinsics.checkNotNullParameter(workoutId, "workoutId");
                NavController workoutNavController = trainingPlanComponent.navController;
                Intrinsics.checkNotNullParameter(workoutNavController, "<this>");
                NavDestination workoutEntry = workoutNavController.getCurrentDestination();
                // Navigation happens only when the current destination has the see-workout action.
                if (workoutEntry != null && workoutEntry.getAction(R.id.action_main_diary_to_nav_to_see_workout) != null) {
                    Bundle workoutBundle = new Bundle();
                    workoutBundle.putString("workoutId", workoutId);
                    workoutNavController.navigate(R.id.action_main_diary_to_nav_to_see_workout, workoutBundle);
                }
                // The event is logged whenever the binding is set, even when navigation was
                // skipped above. A null binding throws Kotlin's uninitialized-property exception.
                ComponentTrainingPlanBinding pollDetailBinding = trainingPlanComponent.binding;
                if (pollDetailBinding != null) {
                    Context context = pollDetailBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_HomeScreen_EmpezarYa", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                ResultPollData resultPollData = (ResultPollData) this.first;
                PollDetailFragment pollDetailFragment = (PollDetailFragment) this.second;
                int initialIndex = PollDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(resultPollData, "$data");
                Intrinsics.checkNotNullParameter(pollDetailFragment, "this$0");
                // The skip callback gets the poll's id before the dialog is dismissed.
                resultPollData.getOnClickSkipPoll().onClickSkipPoll(resultPollData.getPollDataItem().getIdPoll());
                pollDetailFragment.dismiss();
                return;
            case 8:
                DownloadListener downloadListener = (DownloadListener) this.first;
                DownloadTestDataItem downloadTestDataItem = (DownloadTestDataItem) this.second;
                int downloadViewType = DownloadItemViewHolder.defaultViewType;
                Intrinsics.checkNotNullParameter(downloadListener, "$listener");
                Intrinsics.checkNotNullParameter(downloadTestDataItem, "$downloadResource");
                // Only the item's file is passed to the listener.
                downloadListener.onSelected(downloadTestDataItem.getFile());
                return;
            case 9:
                LinearLayout linearLayout = (LinearLayout) this.first;
                ImageView imageView = (ImageView) this.second;
                int contentTableViewType = ContentTableHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(linearLayout, "$contentTableView");
                Intrinsics.checkNotNullParameter(imageView, "$arrowDropDown");
                // Opening makes the view visible right away
                // so the open animation is seen.
                if (linearLayout.getVisibility() == View.GONE) {
                    imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // On close the card stays visible during the slide-out, and the listener attached
                // below hides it when the animation ends.
                imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
                Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
                loadAnimation.setAnimationListener(new HideViewOnAnimationEnd(linearLayout));
                linearLayout.startAnimation(loadAnimation);
                return;
            default:
                // Any kind outside 0 to 9 hands the tapped activity to the adapter's delegate.
                ExercisesAdapter exercisesAdapter = (ExercisesAdapter) this.first;
                Activity activity = (Activity) this.second;
                Intrinsics.checkNotNullParameter(exercisesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                exercisesAdapter.delegate.onActivitySelected(activity);
                return;
        }
    }
}
