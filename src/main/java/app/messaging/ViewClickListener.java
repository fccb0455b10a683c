/*
 * Turns one OnClickListener class into a dispatcher for many unrelated screens. The constructor
 * stores an int selector and a target object. On a click, onClick switches on the selector, casts
 * the target to the class that branch expects and runs that screen's action. The actions open
 * dialogs, navigate with a NavController, send broadcasts, launch view-model coroutines and change
 * view visibility. Each branch reads what it needs from the target at click time, so the listener
 * keeps no state beyond its two fields. A type and target that do not match fail with a
 * ClassCastException on the click, not when the listener is built.
 */
package app.messaging;

import app.register.RegisterNavAction;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.login.viewmodel.SendNewEmailCoroutine;
import app.login.viewmodel.VerifyViewModel;

import app.ui.support.DateUtils;

import app.register.RegisterFlowState;

import app.diary.component.ChatComponent;
import app.diary.component.DietComponent;
import app.diary.component.TrainingPlanComponent;

import binding.AssignRoutineBaseBinding;
import binding.ExerciseSearchBaseBinding;

import bindings.PhotoEditorBinding;

import app.binding.forms.BaseQuestionnaireBinding;

import app.bindings.WaitingOptionsBindingBase;

import app.dialogs.FeeAndCreditsTwoButtonDialogFragment;
import app.dialogs.ResultDialogFragment;
import app.dialogs.SingleSelectorDialogFragment;
import app.dialogs.TimeDurationPickerDialogFragment;

import app.gym.SortOption;

import app.healthtest.adapters.HealthTestAdapter;

import app.testdata.HeaderTestData;

import app.training.navigation.TypeRegisterSportActivityFragmentArgs;

import app.training.view.SerieEditListener;
import app.training.view.SerieEditView;

import app.ui.binding2.DiaryDetailBinding;
import app.ui.binding2.DiaryItemCardBinding;
import app.ui.binding2.PollDetailBinding;

import app.ui.booking.WaitingListOptionsFragment;

import app.ui.listeners2.ProfessionalsTabViewHolder;

import obsalin.ui.RoutineSelectionListener;
import obsalin.ui.RoutineViewHolder;

import shop.dialog.CategoryFilterDialog;
import shop.dialog.OrderByDialog;

import shop.filters.CategoryFiltersFragment;

import appointments.CancelAppointmentListener;

import trainingsession.addreplace.AddOrReplaceSportActivityViewModel;
import trainingsession.addreplace.AddSportCoroutine;
import trainingsession.addreplace.ReplaceSportCoroutine;

import training.adapters.EditSerieViewHolder;

import polls.PollAction;
import polls.PollActionListener;

import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import enums.IntHash;

import diary.ToggleViewHolder;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. The values 0 through 28 each have their own action, and
     * every other value, negative ones included, falls to the series-save branch at the end.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on, so its class must match type: type 0 needs a
     * CalendarWeekSelector, type 12 a HeaderTestData and type 26 a RoutineViewHolder.
     */
    public final Object target;

    /**
     * Nothing is checked here. A null or mismatched target is only detected inside the branch on
     * the first click.
     */
    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Every case returns or throws before the next label, so no branch falls through into
        // another.
        switch (type) {
            case 0:
                CalendarWeekSelector calendarWeekSelector = (CalendarWeekSelector) target;
                int calendarDefaultIndex = CalendarWeekSelector.DEFAULT_INDEX;
                // Throws a NullPointerException naming the parameter if the target is null. Most
                // branches below start with the same check.
                Intrinsics.checkNotNullParameter(calendarWeekSelector, "this$0");
                Calendar daySelected = calendarWeekSelector.getDaySelected();
                // With no selected day the click does nothing. Otherwise the picker opens on the
                // selected date, and the selector itself is passed as the date-set listener, so it
                // receives the chosen date.
                if (daySelected != null) {
                    // MONTH is zero-based, which is also what DatePickerDialog expects.
                    new DatePickerDialog(calendarWeekSelector.getContext(), calendarWeekSelector, daySelected.get(Calendar.YEAR), daySelected.get(Calendar.MONTH), daySelected.get(Calendar.DAY_OF_MONTH)).show();
                    return;
                }
                return;
            case 1:
                ToolbarConversationComponent toolbarConversationComponent = (ToolbarConversationComponent) target;
                int toolbarDefaultIndex = ToolbarConversationComponent.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(toolbarConversationComponent, "this$0");
                ToolbarConversationComponent.ToolbarListener toolbarListener = toolbarConversationComponent.listener;
                // The toolbar listener is optional; without one the back tap is ignored.
                if (toolbarListener != null) {
                    toolbarListener.onBackClick();
                    return;
                }
                return;
            case 2:
                ScheduledVideoCallFragment scheduledVideoCallFragment = (ScheduledVideoCallFragment) target;
                int scheduledInitialZero = ScheduledVideoCallFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(scheduledVideoCallFragment, "this$0");
                // Builds a two-button warning dialog. Only the first (yes) button gets a listener,
                // which cancels the appointment through CancelAppointmentListener; this branch
                // sets no listener for the no button.
                ResultData resultData = new ResultData();
                resultData.setTitle(scheduledVideoCallFragment.getString(R.string.txt_question_cancel_reservation));
                resultData.setSubtitle(scheduledVideoCallFragment.getString(R.string.txt_warning));
                resultData.setText1(scheduledVideoCallFragment.getString(R.string.txt_cancel_appointment_explanation));
                resultData.setTextButton1(scheduledVideoCallFragment.getString(R.string.btn_txt_yes));
                resultData.setTextButton2(scheduledVideoCallFragment.getString(R.string.btn_txt_no));
                resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData.setLevel(LevelResultScreen.WARNING);
                resultData.setListener1(new CancelAppointmentListener(scheduledVideoCallFragment));
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                resultDialogFragment.resultData = resultData;
                // The dialog is shown on the parent fragment's manager under a fixed tag, so it
                // can be found again by that tag.
                resultDialogFragment.show(scheduledVideoCallFragment.getParentFragmentManager(), "CANCEL_EXTERNAL_ACTIVITY_DIALOG");
                return;
            case 3:
                VideoCallFragment videoCallFragment = (VideoCallFragment) target;
                int videoCallDefault = VideoCallFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // Delegates the whole call action to the fragment's call manager.
                videoCallFragment.getCallManager().onCallAction();
                return;
            case 4:
                ((ProfessionalsTabViewHolder) target).delegate.onReady();
                return;
            case 5:
                FeeAndCreditsTwoButtonDialogFragment feeAndCreditsTwoButtonDialogFragment = (FeeAndCreditsTwoButtonDialogFragment) target;
                int feeAndCreditsDefault = FeeAndCreditsTwoButtonDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feeAndCreditsTwoButtonDialogFragment, "this$0");
                // The button only dismisses the dialog it belongs to, with no other effect.
                feeAndCreditsTwoButtonDialogFragment.dismiss();
                return;
            case 6:
                TimeDurationPickerDialogFragment timeDurationPickerDialogFragment = (TimeDurationPickerDialogFragment) target;
                int timeDurationDefault = TimeDurationPickerDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timeDurationPickerDialogFragment, "this$0");
                timeDurationPickerDialogFragment.dismiss();
                return;
            case 7:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                int editImageNone = EditImageActivity.NONE;
                Intrinsics.checkNotNullParameter(editImageActivity, "this$0");
                // A binding that is still null throws UninitializedPropertyAccessException instead
                // of a NullPointerException. Every later re-read of binding in this branch repeats
                // that check.
                PhotoEditorBinding photoEditorBinding = editImageActivity.binding;
                if (photoEditorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is shown before the crop starts, because croppedImageAsync
                // returns at once and delivers its result later.
                photoEditorBinding.progressBar.setVisibility(View.VISIBLE);
                // The crop result goes to a newly created image file, addressed by its content
                // Uri.
                Uri outputUri = DateUtils.getUriForFile(editImageActivity, DateUtils.createImageFile(editImageActivity));
                int actionType = editImageActivity.actionType;
                int cropMode;
                // 0 stands for no action type selected
                if (actionType == 0) {
                    cropMode = -1;
                } else {
                    // A non-zero action type is mapped through its ordinal into the enum switch
                    // table. Table values 1 to 3 pick the crop sizing below.
                    cropMode = EditImageActivity.WhenMappings.$EnumSwitchMapping$0[IntHash.ordinal(actionType)];
                }
                // Modes 1 and 2 write a JPEG at quality 90 that is resized to fit inside 600 by
                // 600 pixels with its aspect ratio kept. For example, a 1200 by 900 crop comes out
                // as 600 by 450.
                if (cropMode == 1 || cropMode == 2) {
                    PhotoEditorBinding photoEditorBinding2 = editImageActivity.binding;
                    if (photoEditorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    CropImageView cropImageView = photoEditorBinding2.cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
                    cropImageView.croppedImageAsync(compressFormat, 90, 600, 600, CropImageView.RequestSizeOptions.RESIZE_INSIDE, outputUri);
                    return;
                } else if (cropMode == 3) {
                    PhotoEditorBinding photoEditorBinding3 = editImageActivity.binding;
                    if (photoEditorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                    CropImageView cropImageView2 = photoEditorBinding3.cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView2, "cropImageView");
                    cropImageView2.croppedImageAsync(compressFormat2, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, outputUri);
                    return;
                } else {
                    PhotoEditorBinding photoEditorBinding4 = editImageActivity.binding;
                    if (photoEditorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Bitmap.CompressFormat compressFormat3 = Bitmap.CompressFormat.JPEG;
                    CropImageView cropImageView3 = photoEditorBinding4.cropImageView;
                    Intrinsics.checkNotNullExpressionValue(cropImageView3, "cropImageView");
                    cropImageView3.croppedImageAsync(compressFormat3, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, outputUri);
                    return;
                }
            case 8:
                PollActionListener pollActionListener = (PollActionListener) target;
                int toggleInitialState = ToggleViewHolder.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(pollActionListener, "$customPollAction");
                // The target here is the poll action listener itself, and every tap sends
                // SEND_POLL.
                pollActionListener.onPollAction(PollAction.SEND_POLL);
                return;
            case 9:
                ChatComponent chatComponent = (ChatComponent) target;
                Intrinsics.checkNotNullParameter(chatComponent, "this$0");
                app.ui.binding2.ComponentChatBinding diaryItemCardBinding = chatComponent.binding;
                // Nothing is navigated here directly. An Intent with a fixed action string is
                // broadcast from the binding root's context, so the effect depends on the
                // receivers registered for that action.
                if (diaryItemCardBinding != null) {
                    diaryItemCardBinding.getRoot().getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                DietComponent dietComponent = (DietComponent) target;
                Intrinsics.checkNotNullParameter(dietComponent, "this$0");
                app.ui.binding2.ComponentDietTodayBinding diaryDetailBinding = dietComponent.binding;
                if (diaryDetailBinding != null) {
                    // Same pattern as the chat button, but with a different broadcast action.
                    diaryDetailBinding.getRoot().getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 11:
                TrainingPlanComponent trainingPlanComponent = (TrainingPlanComponent) target;
                Intrinsics.checkNotNullParameter(trainingPlanComponent, "this$0");
                androidx.navigation.NavController navController = trainingPlanComponent.navController;
                Intrinsics.checkNotNullParameter(navController, "<this>");
                androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                // Navigates to training only when the current destination is main_diary. From any
                // other destination, or with none, the tap only logs the analytics event.
                if ((currentDestination == null || R.id.main_diary != currentDestination.getId() ? 0 : 1) != 0) {
                    navController.navigate(R.id.nav_to_training, null);
                }
                // The binding is checked after the navigation step, so an unset binding throws
                // only after navigate may already have run.
                com.zalnerix.diary.databinding.ComponentTrainingPlanBinding pollDetailBinding = trainingPlanComponent.binding;
                if (pollDetailBinding != null) {
                    Context context = pollDetailBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // The event is logged with no parameters on every tap that gets this far,
                    // whether or not navigation happened.
                    FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_HomeScreen_EmpezarYa", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                HeaderTestData headerTestData = (HeaderTestData) target;
                int healthTestViewType = HealthTestAdapter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(headerTestData, "$data");
                // The header data carries its own listener, and it is called with no null check.
                headerTestData.listener.onHeaderClicked();
                return;
            case 13:
                HealthTestActivity healthTestActivity = (HealthTestActivity) target;
                int healthTestDefaultIndex = HealthTestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");
                healthTestActivity.hideSnackbar();
                return;
            case 14:
                SignUpTermsConditionsFragment signUpTermsConditionsFragment = (SignUpTermsConditionsFragment) target;
                int signUpTermsDefault = SignUpTermsConditionsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpTermsConditionsFragment, "this$0");
                // The registration submit is delegated entirely to the fragment.
                signUpTermsConditionsFragment.submitRegistration();
                return;
            case 15:
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) target;
                int stepsGenderDefault = StepsGenderFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepsGenderFragment, "this$0");
                androidx.navigation.NavController stepsNavController = stepsGenderFragment.navController;
                if (stepsNavController != null) {
                    androidx.navigation.NavArgsLazy registerStateFlow = stepsGenderFragment.viewModel;
                    // Mutates the RegisterData read from the flow state before the navigation
                    // check, so the gender value 1 is set even when no navigation follows.
                    RegisterData registerData = ((RegisterFlowState) registerStateFlow.getValue()).registerData;
                    registerData.setGender(1);
                    CenterRegisterInfo centerToken = ((RegisterFlowState) registerStateFlow.getValue()).centerToken;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(centerToken, "centerToken");
                    // Throws if the flow state has no centerToken, before any navigation is tried.
                    RegisterNavAction action = new RegisterNavAction(registerData, centerToken);
                    androidx.navigation.NavDestination stepsDestination = stepsNavController.getCurrentDestination();
                    if (stepsDestination != null) {
                        // Navigation runs only while the current destination still defines the
                        // gender-to-birthdate action, so a tap arriving after the screen has moved
                        // on does nothing.
                        if (stepsDestination.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
                            stepsNavController.navigate(action);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when navController was never set.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 16:
                TermsConditionsFragment termsConditionsFragment = (TermsConditionsFragment) target;
                int termsDefault = TermsConditionsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(termsConditionsFragment, "this$0");
                ComponentActivity termsActivity = termsConditionsFragment.getActivity();
                if (termsActivity != null) {
                    // Back is delegated to the activity. A fragment with no activity, returning
                    // null, ignores the tap.
                    termsActivity.onBackPressed();
                    return;
                }
                return;
            case 17:
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) target;
                int verifyEmailDefault = VerifyEmailFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verifyEmailFragment, "this$0");
                VerifyViewModel viewModel = verifyEmailFragment.getViewModel();
                // Calling getClass() makes a null view model throw here, before anything is
                // launched.
                viewModel.getClass();
                // The resend runs as SendNewEmailCoroutine in the view model's scope. It continues
                // after this click returns and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendNewEmailCoroutine(viewModel, null));
                return;
            case 18:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                int questionnaireDefault = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                BaseQuestionnaireBinding baseQuestionnaireBinding = questionnaireFragment.binding;
                if (baseQuestionnaireBinding != null) {
                    ViewPager2 viewPager2 = baseQuestionnaireBinding.contentBinding.viewPager;
                    // Steps one page back with a smooth scroll. On page 0 this asks for index -1,
                    // which ViewPager2 clamps to the first page, so nothing moves.
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 19:
                SelectQuestionnairesFragment selectQuestionnairesFragment = (SelectQuestionnairesFragment) target;
                int selectQuestionnairesDefault = SelectQuestionnairesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectQuestionnairesFragment, "this$0");
                androidx.navigation.NavController questionnairesNavController = selectQuestionnairesFragment.navController;
                if (questionnairesNavController != null) {
                    androidx.navigation.NavDestination questionnairesDestination = questionnairesNavController.getCurrentDestination();
                    // Navigates to settings only while the current destination is
                    // select_questionnaires; from anywhere else the tap is ignored.
                    if ((questionnairesDestination == null || R.id.select_questionnaires != questionnairesDestination.getId() ? 0 : 1) != 0) {
                        questionnairesNavController.navigate(R.id.nav_to_settings, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 20:
                DataAccessSettingsFragment dataAccessSettingsFragment = (DataAccessSettingsFragment) target;
                int dataAccessInitialState = DataAccessSettingsFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataAccessSettingsFragment, "this$0");
                ComponentActivity dataAccessActivity = dataAccessSettingsFragment.getActivity();
                if (dataAccessActivity != null) {
                    // Back is delegated to the activity, and a detached fragment ignores the tap.
                    dataAccessActivity.onBackPressed();
                    return;
                }
                return;
            case 21:
                DeleteAccountSettingsFragment deleteAccountSettingsFragment = (DeleteAccountSettingsFragment) target;
                int deleteAccountInitialState = DeleteAccountSettingsFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteAccountSettingsFragment, "this$0");
                ComponentActivity deleteAccountActivity = deleteAccountSettingsFragment.getActivity();
                if (deleteAccountActivity != null) {
                    // Back is delegated to the activity, and a detached fragment ignores the tap.
                    deleteAccountActivity.onBackPressed();
                    return;
                }
                return;
            case 22:
                CategoryFiltersFragment categoryFiltersFragment = (CategoryFiltersFragment) target;
                int categoryFiltersDefault = CategoryFiltersFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(categoryFiltersFragment, "this$0");
                ShopCategoryItemDto shopCategoryItemDto = categoryFiltersFragment.selectedCategory.category;
                // Without a selected category the tap does nothing, and no dialog opens.
                if (shopCategoryItemDto != null) {
                    // The category list is only null-checked here; it is not passed to the dialog.
                    Intrinsics.checkNotNullParameter(categoryFiltersFragment.categories, "categories");
                    CategoryFilterDialog.FilterChangeListener filterChangeListener = categoryFiltersFragment.listener;
                    Intrinsics.checkNotNullParameter(filterChangeListener, "listener");
                    CategoryFilterDialog categoryFilterDialog = new CategoryFilterDialog();
                    categoryFilterDialog.categorySelected = shopCategoryItemDto;
                    categoryFilterDialog.listener = filterChangeListener;
                    // The dialog receives the selected category and the fragment's filter
                    // listener, and is shown on the fragment manager stored on the target.
                    categoryFilterDialog.show(categoryFiltersFragment.fragmentManager, "Shop_FILTER_IN_CATEGORY");
                    return;
                }
                return;
            case 23:
                OrderByDialog orderByDialog = (OrderByDialog) target;
                int defaultOrder = OrderByDialog.DEFAULT_ORDER;
                Intrinsics.checkNotNullParameter(orderByDialog, "this$0");
                // This button always selects PRICE_DESCENDING.
                orderByDialog.selectOrder(SortOption.PRICE_DESCENDING);
                return;
            case 24:
                WaitingListOptionsFragment waitingListOptionsFragment = (WaitingListOptionsFragment) target;
                int waitingListDefault = WaitingListOptionsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(waitingListOptionsFragment, "this$0");
                WaitingOptionsBindingBase waitingOptionsBindingBase = waitingListOptionsFragment.binding;
                if (waitingOptionsBindingBase != null) {
                    // Unchecks the first radio and enables the confirm button. Binding is read
                    // again between the two steps and must still be set for the second.
                    waitingOptionsBindingBase.firstRadio.setChecked(false);
                    WaitingOptionsBindingBase waitingOptionsBindingBase2 = waitingListOptionsFragment.binding;
                    if (waitingOptionsBindingBase2 != null) {
                        waitingOptionsBindingBase2.confirmButton.setEnabled(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 25:
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                int typeRegisterDefaultIndex = TypeRegisterSportActivityFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(typeRegisterSportActivityFragment, "this$0");
                NavController sportNavController = typeRegisterSportActivityFragment.navController;
                if (sportNavController != null) {
                    // selectedIndex is sent as subFilterId, next to the timeInMillis from the
                    // fragment's navigation args. The destination reads them by these two bundle
                    // keys.
                    int subFilterId = typeRegisterSportActivityFragment.selectedIndex;
                    TypeRegisterSportActivityFragmentArgs args = typeRegisterSportActivityFragment.argsLazy.getValue();
                    NavDestination sportDestination = sportNavController.getCurrentDestination();
                    if (sportDestination != null) {
                        // Navigates only when the current destination defines this action;
                        // otherwise the tap is ignored.
                        if (sportDestination.getAction(R.id.action_to_register_activity_fragment_in_calendar) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("subFilterId", subFilterId);
                            bundle.putLong("timeInMillis", args.timeInMillis);
                            sportNavController.navigate(R.id.action_to_register_activity_fragment_in_calendar, bundle);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 26:
                RoutineViewHolder routineViewHolder = (RoutineViewHolder) target;
                int defaultSelection = RoutineViewHolder.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(routineViewHolder, "this$0");
                Map<Integer, String> routineNames = routineViewHolder.routineNames;
                // With no routine names the tap opens no dialog.
                if (!routineNames.isEmpty()) {
                    int singleSelectorDefault = SingleSelectorDialogFragment.DEFAULT_VALUE;
                    ArrayList arrayList = new ArrayList();
                    // The option list puts the all-routines label at index 0, followed by the
                    // names in the map's iteration order. So an option i above 0 is the (i-1)th
                    // value. For example, {3:"A", 7:"B"} iterated in that order gives [all, A, B].
                    arrayList.add(routineViewHolder.itemView.getContext().getString(R.string.txt_all_routine));
                    arrayList.addAll(routineNames.values());
                    // The view holder's rowIndex goes in as the first argument of newInstance,
                    // with null as the second.
                    SingleSelectorDialogFragment singleSelectorDialogFragment = SingleSelectorDialogFragment.Companion.newInstance(routineViewHolder.rowIndex, null, arrayList);
                    // The listener is attached after creation and gets both the view holder and
                    // the dialog.
                    singleSelectorDialogFragment.listener = new RoutineSelectionListener(routineViewHolder, singleSelectorDialogFragment);
                    singleSelectorDialogFragment.show(routineViewHolder.childFragmentManager, "TAG_SINGLE_SELECTOR_OBJECTIVE");
                    return;
                }
                return;
            case 27:
                ObsaLinExerciseListFragment obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) target;
                int obsaLinInitialValue = ObsaLinExerciseListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(obsaLinExerciseListFragment, "this$0");
                AssignRoutineBaseBinding assignRoutineBaseBinding = obsaLinExerciseListFragment.binding;
                if (assignRoutineBaseBinding != null) {
                    // The list is hidden and the other frame
                    // shown while exercises reload for the routine from the arguments.
                    assignRoutineBaseBinding.recyclerView.setVisibility(View.GONE);
                    AssignRoutineBaseBinding assignRoutineBaseBinding2 = obsaLinExerciseListFragment.binding;
                    if (assignRoutineBaseBinding2 != null) {
                        assignRoutineBaseBinding2.frameLayout.setVisibility(View.VISIBLE);
                        // Exercises are reloaded for the id of the routine carried in the
                        // fragment's args.
                        obsaLinExerciseListFragment.getViewModel().loadExercises(obsaLinExerciseListFragment.getArgs().routine.getId());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 28:
                AddOrReplaceSportDetailFragment addOrReplaceSportDetailFragment = (AddOrReplaceSportDetailFragment) target;
                int addOrReplaceDefaultType = AddOrReplaceSportDetailFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(addOrReplaceSportDetailFragment, "this$0");
                ExerciseSearchBaseBinding exerciseSearchBaseBinding = addOrReplaceSportDetailFragment.binding;
                if (exerciseSearchBaseBinding != null) {
                    View overlayView = exerciseSearchBaseBinding.overlayFrame;
                    Intrinsics.checkNotNullExpressionValue(overlayView, "binding.layoutButtonAddOrReplace");
                    // The slide-down animation is started before the overlay is set GONE, and the
                    // content frame is shown next.
                    overlayView.startAnimation(AnimationUtils.loadAnimation(overlayView.getContext(), R.anim.anim_bottom_down));
                    overlayView.setVisibility(View.GONE);
                    ExerciseSearchBaseBinding exerciseSearchBaseBinding2 = addOrReplaceSportDetailFragment.binding;
                    if (exerciseSearchBaseBinding2 != null) {
                        exerciseSearchBaseBinding2.contentFrame.setVisibility(View.VISIBLE);
                        // Mode 0 adds the sport; any other mode replaces one.
                        if (addOrReplaceSportDetailFragment.getArgs().mode == 0) {
                            AddOrReplaceSportActivityViewModel viewModel2 = addOrReplaceSportDetailFragment.getViewModel();
                            Sport sport = addOrReplaceSportDetailFragment.getArgs().sport;
                            AddOrReplaceBasicData addOrReplaceBasicData = addOrReplaceSportDetailFragment.getArgs().basicData;
                            EditSerie editSerie = addOrReplaceSportDetailFragment.exerciseSerie.getValue();
                            ExerciseSearchBaseBinding exerciseSearchBaseBinding3 = addOrReplaceSportDetailFragment.binding;
                            if (exerciseSearchBaseBinding3 != null) {
                                // The add request carries the search field's current text along
                                // with the sport, basic data and current series value. Each of
                                // those is null-checked next.
                                String searchText = String.valueOf(exerciseSearchBaseBinding3.searchInput.getText());
                                // Calling getClass() makes a null view model throw here, before
                                // anything is launched.
                                viewModel2.getClass();
                                Intrinsics.checkNotNullParameter(sport, "newSport");
                                Intrinsics.checkNotNullParameter(addOrReplaceBasicData, "basicData");
                                Intrinsics.checkNotNullParameter(editSerie, "editSerie");
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddSportCoroutine(viewModel2, sport, addOrReplaceBasicData, editSerie, searchText, null));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AddOrReplaceSportActivityViewModel viewModel3 = addOrReplaceSportDetailFragment.getViewModel();
                        Exercise exercise = addOrReplaceSportDetailFragment.getArgs().basicData.getExercise();
                        int id = addOrReplaceSportDetailFragment.getArgs().sport.getId();
                        // A replace needs the exercise from the basic data. Without one, no
                        // coroutine starts, and resultEvent is set to null instead.
                        if (exercise != null) {
                            viewModel3.getClass();
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReplaceSportCoroutine(viewModel3, exercise, id, null));
                            return;
                        }
                        viewModel3.resultEvent.setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Every type outside 0 to 28 lands here, so the target must be a SerieEditView;
                // the save is delegated to it.
                SerieEditListener actions = (SerieEditView) target;
                int editSerieItemType = EditSerieViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(actions, "$actions");
                actions.onSaveClicked();
                return;
        }
    }
}
