/*
 * Routes clicks from many screens through one View.OnClickListener. The kind value picks a branch,
 * and first and second carry the two objects that branch casts and uses, in an order that varies
 * by branch. The branches dismiss dialogs and notify their listeners, forward a selection,
 * navigate only when the current destination offers a given action, toggle a collapsible card,
 * check password inputs before starting a view-model coroutine, unlink Google Fit, and turn
 * waiting-list options into a trigger. Each branch checks its objects with Kotlin Intrinsics and
 * throws on null before doing any work.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.animation.HideViewOnAnimationEnd;
import app.booking.ui.PlaceMapViewHolder;
import app.booking2.BookingListener;
import app.bindings.WaitingOptionsBindingBase;
import app.databinding2.DataAccessSettingsBinding;
import app.databinding2.SettingsBindingBase;
import app.diary.adapters.DiaryActivityViewHolder;
import app.diet2.IntakeMenuListener;
import app.diet2.IntakeMenuViewHolder;
import app.dialogs.AdBlockingFragment;
import app.dialogs.DialogListener;
import app.dialogs.FeeAndCreditsThreeButtonDialogFragment;
import app.dialogs.InfoDialogFragment;
import app.healthtest.adapters.FitQuestViewHolder;
import app.healthtest.adapters.StringListener;
import app.healthtest.adapters.WeighingInfoViewHolder;
import app.settings.viewmodel.ChangePasswordContinuation;
import app.settings.viewmodel.DataAccessSettingsViewModel;
import app.ui.booking.WaitingListOptionsFragment;

import addreplace.adapter.ExercisesAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.entities.api.ads.AdsData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.healthtest.WeightUnitData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;

import com.google.android.gms.fitness.FitnessOptions;

import app.gym.FitHelper;

import induction.InductionAssistantConfigDirections;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import waitinglist.WaitingListRepository;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 select a branch, and every other value falls to the exercise-filter branch.
     * first and second must be the types that branch casts to, or the click fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Only the waiting-list branch uses this. If it stays null, no option applied and no
        // callback is fired.
        WaitingListRepository.WaitingListTrigger waitingListTrigger = null;
        switch (this.kind) {
            case 0:
                TimeZoneOptionViewHolder timeZoneOptionViewHolder = (TimeZoneOptionViewHolder) this.first;
                Message message = (Message) this.second;
                Intrinsics.checkNotNullParameter(timeZoneOptionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                // CollectionsKt.first throws NoSuchElementException when the message has no media,
                // so this click needs at least one item. Only the first item's sid is sent.
                String mediaId = CollectionsKt.first(message.getMedia()).getSid();
                timeZoneOptionViewHolder.listener.onMediaClick(mediaId);
                return;
            case 1:
                AdBlockingFragment adBlockingFragment = (AdBlockingFragment) this.first;
                AdsData adsData = (AdsData) this.second;
                int adDefaultId = AdBlockingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adBlockingFragment, "this$0");
                Intrinsics.checkNotNullParameter(adsData, "$adsData");
                // requireContext throws if the fragment is no longer attached, so the event can
                // only be logged while it is.
                FirebaseAnalytics.getInstance(adBlockingFragment.requireContext()).logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                AdBlockingFragment.AdClickListener adClickListener = adBlockingFragment.getListener();
                if (adClickListener != null) {
                    // The listener is optional and receives null plus the ad id. The dialog is
                    // dismissed whether or not a listener is set.
                    adClickListener.onAdAction(null, adsData.getId());
                }
                adBlockingFragment.dismiss();
                return;
            case 2:
                FeeAndCreditsThreeButtonDialogFragment feeAndCreditsThreeButtonDialogFragment = (FeeAndCreditsThreeButtonDialogFragment) this.first;
                FeeAndCreditsDialogData feeAndCreditsDialogData = (FeeAndCreditsDialogData) this.second;
                int feeDefaultId = FeeAndCreditsThreeButtonDialogFragment.defaultId;
                Intrinsics.checkNotNullParameter(feeAndCreditsThreeButtonDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(feeAndCreditsDialogData, "$data");
                // The dialog is dismissed first, and only then does the data's listener get
                // onDismiss.
                feeAndCreditsThreeButtonDialogFragment.dismiss();
                DialogListener listener = feeAndCreditsDialogData.getListener();
                if (listener != null) {
                    listener.onDismiss();
                    return;
                }
                return;
            case 3:
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this.first;
                InfoDataModel infoDataModel = (InfoDataModel) this.second;
                int infoDefaultId = InfoDialogFragment.defaultId;
                Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(infoDataModel, "$infoData");
                // Same order as the fee dialog: dismiss, then the optional listener's onClick.
                infoDialogFragment.dismiss();
                InfoDialogFragment.InfoClickListener listener2 = infoDataModel.getListener();
                if (listener2 != null) {
                    listener2.onClick();
                    return;
                }
                return;
            case 4:
                DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) this.first;
                DiaryActivityViewHolder diaryActivityViewHolder = (DiaryActivityViewHolder) this.second;
                int viewType = DiaryActivityViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(diaryActivityDataItem, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(diaryActivityViewHolder, "this$0");
                Integer itemId = Integer.valueOf(diaryActivityDataItem.getId());
                Integer actionId = Integer.valueOf(diaryActivityDataItem.getIdAction());
                String name = diaryActivityDataItem.getName();
                BookingActionType bookingActionType = BookingActionType.CANCEL_APPOINTMENT;
                // Builds a cancel-appointment booking action from the diary item's id, action id,
                // name and duration, tagged with the induction task id. Every other argument is
                // null.
                BookingAction bookingAction = new BookingAction(itemId, null, actionId, name, null, bookingActionType, null, null, diaryActivityDataItem.getDuration(), null, null, null, null, DiaryActivityActions.INDUCTION_TASK.getId(), null);
                BraveVanConfigData braveVanConfigData = new BraveVanConfigData(false, bookingAction, null);
                InductionAssistantConfigDirections braveVanConfigDirections = new InductionAssistantConfigDirections(braveVanConfigData);
                NavController navController2 = diaryActivityViewHolder.navController;
                Intrinsics.checkNotNullParameter(navController2, "<this>");
                // If there is no current destination, or it lacks the booking-detail action, the
                // click does nothing. A second tap after the first has already navigated away
                // finds a different destination and is ignored.
                NavDestination entry = navController2.getCurrentDestination();
                if (entry != null) {
                    if (entry.getAction(R.id.action_to_booking_detail_fragment) != null) {
                        navController2.navigate(braveVanConfigDirections);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                IntakeMenuListener intakeMenuListener = (IntakeMenuListener) this.first;
                IntakeMenuViewHolder intakeMenuViewHolder = (IntakeMenuViewHolder) this.second;
                int zero = IntakeMenuViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(intakeMenuListener, "$listener");
                Intrinsics.checkNotNullParameter(intakeMenuViewHolder, "this$0");
                // getLayoutPosition is the row's position in the current layout, so the listener
                // gets the index of the row that was tapped.
                intakeMenuListener.onIntakeSelected(intakeMenuViewHolder.getLayoutPosition());
                return;
            case 6:
                LinearLayout linearLayout = (LinearLayout) this.first;
                ImageView imageView = (ImageView) this.second;
                int fitQuestViewType = FitQuestViewHolder.viewType;
                Intrinsics.checkNotNullParameter(linearLayout, "$contentTableView");
                Intrinsics.checkNotNullParameter(imageView, "$arrowDropDown");
                // Same open/close toggle as the content table: GONE opens with the right
                // rotation, and anything else closes, with the view hidden when the animation
                // ends.
                if (linearLayout.getVisibility() == View.GONE) {
                    imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
                    // Visibility is set after the open animation starts, so the card appears and
                    // slides in together.
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                }
                imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
                Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
                // On close the card stays visible while it slides out.
                loadAnimation.setAnimationListener(new HideViewOnAnimationEnd(linearLayout));
                linearLayout.startAnimation(loadAnimation);
                return;
            case 7:
                StringListener stringListener = (StringListener) this.first;
                WeightUnitData weightUnitData = (WeightUnitData) this.second;
                int weighingViewType = WeighingInfoViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(stringListener, "$listener");
                Intrinsics.checkNotNullParameter(weightUnitData, "$info");
                // Only the unit's id is passed on, not the whole WeightUnitData.
                stringListener.onSelected(weightUnitData.getId());
                return;
            case 8:
                DataAccessSettingsBinding dataAccessSettingsBinding = (DataAccessSettingsBinding) this.first;
                DataAccessSettingsFragment dataAccessSettingsFragment = (DataAccessSettingsFragment) this.second;
                int initialState = DataAccessSettingsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(dataAccessSettingsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(dataAccessSettingsFragment, "this$0");
                AppCompatEditText appCompatEditText = dataAccessSettingsBinding.currentPasswordInput;
                // The pattern needs 8 to 15 characters with at least one digit and one ASCII
                // letter. "abc12345" passes, "abcdefgh" fails for lack of a digit, and "a1" fails
                // on length. A null text becomes the string "null", which also fails.
                if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(appCompatEditText.getText())).matches()) {
                    AppCompatEditText appCompatEditText2 = dataAccessSettingsBinding.newPasswordInput;
                    if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(appCompatEditText2.getText())).matches()) {
                        // Both inputs must pass the pattern and hold exactly the same text. A
                        // mismatch puts the mismatch message on newPasswordLayout and stops here.
                        if (Intrinsics.areEqual(String.valueOf(appCompatEditText.getText()), String.valueOf(appCompatEditText2.getText()))) {
                            DataAccessSettingsBinding fragmentBinding = dataAccessSettingsFragment.binding;
                            if (fragmentBinding != null) {
                                // The loading frame is shown before the coroutine is launched, and
                                // a null fragment binding throws before either happens.
                                fragmentBinding.loadingFrame.setVisibility(View.VISIBLE);
                                DataAccessSettingsViewModel dataAccessViewModel = dataAccessSettingsFragment.getDataAccessViewModel();
                                String username = String.valueOf(dataAccessSettingsBinding.usernameInput.getText());
                                String password = String.valueOf(appCompatEditText.getText());
                                // getClass throws NullPointerException on a null view model, so
                                // nothing is launched in that case.
                                dataAccessViewModel.getClass();
                                // Launched in the view model's scope, so the work is cancelled
                                // when the view model is cleared. It receives the username text
                                // and the current-password input text.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(dataAccessViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordContinuation(dataAccessViewModel, username, password, null));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = dataAccessSettingsFragment.getString(R.string.txt_passwords_do_not_match);
                        dataAccessSettingsBinding.newPasswordLayout.setError(string);
                        return;
                    }
                }
                // Reached when the current-password text fails the pattern, or when it passes and
                // the new-password text fails. Either way the explanation goes on usernameLayout.
                String string2 = dataAccessSettingsFragment.getString(R.string.txt_sign_up_password_explain);
                dataAccessSettingsBinding.usernameLayout.setError(string2);
                return;
            case 9:
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) this.first;
                SettingsBindingBase settingsBindingBase = (SettingsBindingBase) this.second;
                int initialValue = MainSettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(settingsBindingBase, "$this_with");
                Context context = mainSettingsFragment.getContext();
                // If the fragment has no context, the click is ignored.
                if (context != null) {
                    FitnessOptions fitOptions = FitHelper.Companion.getFitnessOptions();
                    // Unlinks first, then hides the unlink button and shows a long toast. Hiding
                    // the button stops the same unlink from being offered twice on this screen.
                    FitHelper.Companion.unlink(context);
                    settingsBindingBase.unlinkGoogleFitButton.setVisibility(View.GONE);
                    Toast.makeText(context, R.string.txt_unlink_google_fit_success, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 10:
                BookingListener bookingListener = (BookingListener) this.first;
                Schedule schedule = (Schedule) this.second;
                int placeMapViewType = PlaceMapViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(bookingListener, "$listener");
                Intrinsics.checkNotNullParameter(schedule, "$details");
                bookingListener.cancelSchedule(schedule);
                return;
            case 11:
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) this.first;
                WaitingListOptionsFragment.WaitingListOptionsData waitingListOptionsData = (WaitingListOptionsFragment.WaitingListOptionsData) this.second;
                int optionsDefault = WaitingListOptionsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(waitingListOptionsFragment, "this$0");
                Intrinsics.checkNotNullParameter(waitingListOptionsData, "$data");
                WaitingListRepository.WaitingListTrigger automaticTrigger = WaitingListRepository.WaitingListTrigger.AUTOMATIC;
                WaitingListRepository.WaitingListTrigger notificationTrigger = WaitingListRepository.WaitingListTrigger.NOTIFICATION;
                boolean sendNotification = waitingListOptionsData.getSendNotification();
                boolean automaticBooking = waitingListOptionsData.getAutomaticBooking();
                // With both options available the radio selection decides; otherwise the only enabled one is used.
                if (!sendNotification || !automaticBooking) {
                    if (!sendNotification) {
                        if (automaticBooking) {
                            waitingListTrigger = automaticTrigger;
                        }
                    } else {
                        waitingListTrigger = notificationTrigger;
                    }
                } else {
                    WaitingOptionsBindingBase waitingOptionsBindingBase = waitingListOptionsFragment.binding;
                    if (waitingOptionsBindingBase != null) {
                        // With both options on, a checked second radio keeps NOTIFICATION.
                        // Otherwise notificationTrigger is overwritten with AUTOMATIC, so the
                        // single assignment below picks the right one.
                        if (!waitingOptionsBindingBase.secondRadio.isChecked()) {
                            notificationTrigger = automaticTrigger;
                        }
                        waitingListTrigger = notificationTrigger;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // With both options off, the trigger stays null: no callback is fired, but the
                // dialog still closes.
                if (waitingListTrigger != null) {
                    waitingListOptionsFragment.getOnOptionsSelected().invoke(waitingListTrigger);
                }
                waitingListOptionsFragment.dismiss();
                return;
            default:
                // Any kind outside 0 to 11 ends here and hands the tapped objective filter to the
                // adapter's delegate.
                ExercisesAdapter exercisesAdapter = (ExercisesAdapter) this.first;
                ExercisesObjectiveFilterItem exercisesObjectiveFilterItem = (ExercisesObjectiveFilterItem) this.second;
                Intrinsics.checkNotNullParameter(exercisesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(exercisesObjectiveFilterItem, "$exercise");
                exercisesAdapter.delegate.onObjectiveFilterSelected(exercisesObjectiveFilterItem);
                return;
        }
    }
}
